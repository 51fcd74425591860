/*
 * Holds four image URLs for an exercise type, a low and a high version for each sex. The
 * JsonProperty annotations bind them to hyphenated JSON keys such as "male-lo".
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExerciseTypeImages implements Serializable {

    @JsonProperty("male-lo")
    protected URL maleLo;
    @JsonProperty("male-hi")
    protected URL maleHi;
    @JsonProperty("female-lo")
    protected URL femaleLo;
    @JsonProperty("female-hi")
    protected URL femaleHi;

    public URL getMaleLo() {
        return maleLo;
    }

    public void setMaleLo(URL maleLo) {
        this.maleLo = maleLo;
    }

    /**
     * The getter is named getMaleHigh, not getMaleHi. The annotation repeats "male-hi" so Jackson
     * ties it to the same key as the field instead of a separate "maleHigh" property.
     */
    @JsonProperty("male-hi")
    public URL getMaleHigh() {
        return maleHi;
    }

    public void setMaleHi(URL maleHi) {
        this.maleHi = maleHi;
    }

    public URL getFemaleLo() {
        return femaleLo;
    }

    public void setFemaleLo(URL femaleLo) {
        this.femaleLo = femaleLo;
    }

    public URL getFemaleHi() {
        return femaleHi;
    }

    public void setFemaleHi(URL femaleHi) {
        this.femaleHi = femaleHi;
    }
}

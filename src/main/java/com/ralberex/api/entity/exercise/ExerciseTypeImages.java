/*
 * Holds four image URLs, male and female in lo and hi variants, each mapped to a hyphenated JSON
 * key such as "male-lo".
 */
package com.ralberex.api.entity.exercise;

import java.io.Serializable;
import java.net.URL;

import org.codehaus.jackson.annotate.JsonProperty;

public class ExerciseTypeImages implements Serializable {

	@JsonProperty("male-lo")
	private URL maleLo;
	@JsonProperty("male-hi")
	private URL maleHi;
	@JsonProperty("female-lo")
	private URL femaleLo;
	@JsonProperty("female-hi")
	private URL femaleHi;

	public ExerciseTypeImages() {
	}

	public URL getMaleLo() {
		return this.maleLo;
	}

	public void setMaleLo(URL maleLo) {
		this.maleLo = maleLo;
	}

	@JsonProperty("male-hi")
	public URL getMaleHigh() {
		return this.maleHi;
	}

	public void setMaleHi(URL maleHi) {
		this.maleHi = maleHi;
	}

	public URL getFemaleLo() {
		return this.femaleLo;
	}

	public void setFemaleLo(URL femaleLo) {
		this.femaleLo = femaleLo;
	}

	public URL getFemaleHi() {
		return this.femaleHi;
	}

	public void setFemaleHi(URL femaleHi) {
		this.femaleHi = femaleHi;
	}
}

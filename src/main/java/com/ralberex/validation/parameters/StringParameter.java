/*
 * String parameter whose length bounds come from minLength and maxLength.
 */
package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.LengthRange;

public class StringParameter extends BaseParameter {

    private LengthRange range;

    public LengthRange getRange() {
        return range;
    }

    public void setRange(LengthRange range) {
        this.range = range;
    }

    /**
     * Long.parseLong throws NumberFormatException for a non-numeric value, which is not a
     * MissingAttributeException and so escapes that handling.
     */
    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {
        setRange(new LengthRange());
        getRange().setMinimumValue(Long.parseLong(getAttributeNamed("minLength")));
        getRange().setMaximumValue(Long.parseLong(getAttributeNamed("maxLength")));
    }
}

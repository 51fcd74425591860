/*
 * Two statistic categories whose string form is the lowercased constant name.
 */
package com.ralberex.api.entity.stat;

public enum StatType {
    BODY,
    LIFTING;

    @Override
    public String toString() {
        // BODY becomes "body"; the conversion uses the default locale.
        return super.toString().toLowerCase();
    }
}

/*
 * Names six lifts; toString lowercases each name, so BICEPCURL prints "bicepcurl" while name()
 * stays uppercase.
 */
package com.ralberex.api.entity.stat;

public enum LiftingStatType {
    BENCH,
    SQUAT,
    DEADLIFT,
    BICEPCURL,
    BARBELLROWS,
    OVERHEADPRESS
    ;

    /**
     * Lowercases the toString
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}

/*
 * Names twelve body measurements; toString lowercases each name, so BODYFAT prints as "bodyfat"
 * while name() stays uppercase.
 */
package com.ralberex.api.entity.stat;

public enum BodyStatType {
    HEIGHT,
    WEIGHT,
    BODYFAT,
    CHEST,
    ARMS,
    WAIST,
    THIGHS,
    CALVES,
    FOREARMS,
    SHOULDERS,
    NECK,
    HIPS
    ;

    /**
     * Lowercases the toString
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}

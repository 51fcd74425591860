/*
 * Holds a user's value for each of twelve body measurements as StatEntry fields, together with the
 * user id and a UnitOfMeasure. Each measurement has its own getter and setter, and getStat also
 * lets a caller pick one by BodyStatType, for instance while iterating over BodyStatType.values().
 * A measurement that was never set is null.
 */
package com.ralberex.api.entity.stat;

import com.ralberex.api.type.UnitOfMeasure;

import java.io.Serializable;

public class BodyStats implements Serializable {

    /**
     * userid and format have getters but no setters in this class, so they can only be assigned
     * through these protected fields.
     */
    protected long userid;
    protected UnitOfMeasure format;
    StatEntry weight;
    StatEntry bodyfat;
    StatEntry chest;
    StatEntry arms;
    StatEntry waist;
    StatEntry thighs;
    StatEntry calves;
    StatEntry forearms;
    StatEntry shoulders;
    StatEntry neck;
    StatEntry hips;
    StatEntry height;

    public StatEntry getWeight() {
        return weight;
    }

    public void setWeight(StatEntry weight) {
        this.weight = weight;
    }

    public StatEntry getBodyFat() {
        return bodyfat;
    }

    public void setBodyFat(StatEntry bodyfat) {
        this.bodyfat = bodyfat;
    }

    public StatEntry getChest() {
        return chest;
    }

    public void setChest(StatEntry chest) {
        this.chest = chest;
    }

    public StatEntry getArms() {
        return arms;
    }

    public void setArms(StatEntry arms) {
        this.arms = arms;
    }

    public StatEntry getWaist() {
        return waist;
    }

    public void setWaist(StatEntry waist) {
        this.waist = waist;
    }

    public StatEntry getThighs() {
        return thighs;
    }

    public void setThighs(StatEntry thighs) {
        this.thighs = thighs;
    }

    public StatEntry getCalves() {
        return calves;
    }

    public void setCalves(StatEntry calves) {
        this.calves = calves;
    }

    public StatEntry getForearms() {
        return forearms;
    }

    public void setForearms(StatEntry forearms) {
        this.forearms = forearms;
    }

    public StatEntry getShoulders() {
        return shoulders;
    }

    public void setShoulders(StatEntry shoulders) {
        this.shoulders = shoulders;
    }

    public StatEntry getNeck() {
        return neck;
    }

    public void setNeck(StatEntry neck) {
        this.neck = neck;
    }

    public StatEntry getHips() {
        return hips;
    }

    public void setHips(StatEntry hips) {
        this.hips = hips;
    }

    public StatEntry getHeight() {
        return height;
    }

    public void setHeight(StatEntry height) {
        this.height = height;
    }

    public long getUserId() {
        return userid;
    }

    public UnitOfMeasure getFormat() {
        return format;
    }

    /**
     * Maps each of the twelve BodyStatType constants to the field for the same measurement,
     * returning null when that field is unset; for example BODYFAT returns the same field as
     * getBodyFat.
     */
    public StatEntry getStat(BodyStatType type) {
        switch (type) {
            case HEIGHT:
                return height;
            case WEIGHT:
                return weight;
            case BODYFAT:
                return bodyfat;
            case CHEST:
                return chest;
            case ARMS:
                return arms;
            case WAIST:
                return waist;
            case THIGHS:
                return thighs;
            case CALVES:
                return calves;
            case FOREARMS:
                return forearms;
            case SHOULDERS:
                return shoulders;
            case NECK:
                return neck;
            case HIPS:
                return hips;
            // Reached only by a BodyStatType constant with no case above, so adding a constant to
            // the enum means adding a case here; a null type fails earlier, with a
            // NullPointerException from the switch.
            default:
                throw new IllegalArgumentException("Body stat type: " + type + " is not available in BodyStats#getStat");
        }
    }

    /**
     * Prints only userid and format, not the twelve measurements.
     */
    @Override
    public String toString() {
        return "BodyStats{" +
                "userid=" + userid +
                ", format=" + format +
                '}';
    }
}

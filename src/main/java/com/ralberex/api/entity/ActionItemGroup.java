/*
 * Holds one labelled group of String values, either as a map handed to the constructor or as
 * fifteen separate properties set one by one. Reading the map through getItems first copies each
 * property into it under its lower-case key, so the result merges the two sources: a set property
 * overwrites the map entry with the same key, and a property left null removes that key. The
 * constructor stores the caller's map itself, so getItems also changes that map.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActionItemGroup implements Serializable {

    private String label;
    private String arms;
    private String bodyfat;
    private String calves;
    private String chest;
    private String forearms;
    private String hips;
    private String neck;
    private String shoulders;
    private String thighs;
    private String waist;
    private String weight;
    private String progresspic;
    private String fitstatus;
    private String motivation;
    private String shortgoal;

    public String getCalves() {
        return calves;
    }

    public void setCalves(String calves) {
        this.calves = calves;
    }

    /**
     * Empty for the no-argument constructor; the two-argument constructor replaces it with the
     * caller's map, and if that is null getItems throws a NullPointerException on the first
     * containsKey.
     */
    private Map<String, String> items = new HashMap<String, String>();

    public ActionItemGroup() {}

    public ActionItemGroup(String label, Map<String, String> items){
        this.label = label;
        this.items = items;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the live map, not a copy, after syncing it with the properties. Example: built with
     * {"chest": "40"} and no setter called, getItems returns an empty map because chest is null.
     * Keys other than the fifteen property names are left as they are.
     */
    public Map<String, String> getItems() {
        populateMap();
        return items;
    }

    /**
     * Each key is handled on its own, so the order of these calls does not change the result.
     */
    private void populateMap() {
        setValueInMap("arms", getArms());
        setValueInMap("bodyfat", getBodyfat());
        setValueInMap("calves", getCalves());
        setValueInMap("chest", getChest());
        setValueInMap("forearms", getForearms());
        setValueInMap("hips", getHips());
        setValueInMap("neck", getNeck());
        setValueInMap("shoulders", getShoulders());
        setValueInMap("thighs", getThighs());
        setValueInMap("waist", getWaist());
        setValueInMap("weight", getWeight());
        setValueInMap("progresspic", getProgresspic());
        setValueInMap("fitstatus", getFitstatus());
        setValueInMap("motivation", getMotivation());
        setValueInMap("shortgoal", getShortgoal());
    }

    /**
     * Removing first lets a null value clear the key, so the map never holds null for these keys.
     * Example: with {"waist": "32"}, setValueInMap("waist", null) leaves {}, while "34" leaves
     * {"waist": "34"}.
     */
    private void setValueInMap(String key, String value) {
        if (items.containsKey(key)) {
            items.remove(key);
        }
        if (value != null) {
            items.put(key, value);
        }
    }


    public String getArms() {
        return arms;
    }

    public void setArms(String arms) {
        this.arms = arms;
    }

    public String getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    public String getChest() {
        return chest;
    }

    public void setChest(String chest) {
        this.chest = chest;
    }

    public String getForearms() {
        return forearms;
    }

    public void setForearms(String forearms) {
        this.forearms = forearms;
    }

    public String getHips() {
        return hips;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public String getShoulders() {
        return shoulders;
    }

    public void setShoulders(String shoulders) {
        this.shoulders = shoulders;
    }

    public String getThighs() {
        return thighs;
    }

    public void setThighs(String thighs) {
        this.thighs = thighs;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProgresspic() {
        return progresspic;
    }

    public void setProgresspic(String progresspic) {
        this.progresspic = progresspic;
    }

    public String getFitstatus() {
        return fitstatus;
    }

    public void setFitstatus(String fitstatus) {
        this.fitstatus = fitstatus;
    }

    public String getMotivation() {
        return motivation;
    }

    public void setMotivation(String motivation) {
        this.motivation = motivation;
    }

    public String getShortgoal() {
        return shortgoal;
    }

    public void setShortgoal(String shortgoal) {
        this.shortgoal = shortgoal;
    }
}

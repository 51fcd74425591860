/*
 * Wraps a list of MainGoal options; the list is null until set, and the getter returns the stored
 * list itself.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

public class MainGoalOptions implements Serializable {

    private List<MainGoal> options;

    public List<MainGoal> getOptions() {
        return options;
    }

    public void setOptions(List<MainGoal> options) {
        this.options = options;
    }
}

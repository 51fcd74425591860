/*
 * One page of exercise entries with its paging counts startRow, rows and totalRows. It has only
 * getters, so its fields keep their 0 or null defaults unless set from outside these methods.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

public class Exercises implements Serializable {

    protected int startRow;
    protected int totalRows;
    protected int rows;
    protected List<ExerciseEntry> exercises;

    public int getStartRow() {
        return startRow;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getRows() {
        return rows;
    }

    public List<ExerciseEntry> getExercises() {
        return exercises;
    }
}

package com.ralberex.api.entity.exercise;

import java.util.List;

/**
 * One page of exercise results, with the muscle and equipment lists beside it and the paging
 * counters. It is a plain mutable bean typed to Exercise.
 */
public class Exercises implements IExercises<Exercise> {

	private List<Exercise> exercises;
	private List<Muscle> muscles;
	private List<Equipment> equipment;
	/**
	 * These counters default to 0 and are never checked against each other or against the size of
	 * the list.
	 */
	private int startRow;
	private int totalRows;
	private int rows;

	public List<Exercise> getExercises() {
		return exercises;
	}

    public void setExercises(List<Exercise> exercises) {
		this.exercises = exercises;
	}

	public List<Muscle> getMuscles() {
		return muscles;
	}

    public void setMuscles(List<Muscle> muscles) {
		this.muscles = muscles;
	}

	public List<Equipment> getEquipment() {
		return equipment;
	}

    public void setEquipment(List<Equipment> equipment) {
		this.equipment = equipment;
	}

	public int getStartRow() {
		return this.startRow;
	}
	public int getTotalRows() {
		return this.totalRows;
	}
	public int getRows() {
		return this.rows;
	}

    public void setStartRow(int startRow){
        this.startRow = startRow;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    @Override
     public String toString() {
         // Example: "Exercises:[...]:Muscles:[...]:Equipment:null" when no equipment list was set.
         return getClass().getSimpleName() + ":" + exercises
            + ":Muscles:" + muscles + ":Equipment:" + equipment;
     }

}

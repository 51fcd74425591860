/*
 * Carries a list of exercises together with equipment and muscle lists and three row counters
 * (start row, rows, total rows). All of these are set and read independently, with no checks
 * between them.
 */
package com.ralberex.api.entity.exercise;

import java.util.List;

public class SimpleExercises implements IExercises<SimpleExercise>
{
    private List<SimpleExercise> exercises;
    private List<Equipment> equipment;
    private List<Muscle> muscles;
    /**
     * The counters default to 0 until set; nothing here ties rows or totalRows to the size of the
     * exercises list.
     */
    private int startRow;
    private int totalRows;
    private int rows;
    
    public List<SimpleExercise> getExercises()
    {
        return exercises;
    }
    
    public void setExercises(List<SimpleExercise> exercises)
    {
        this.exercises = exercises;
    }
    
    public List<Muscle> getMuscles()
    {
        return muscles;
    }
    
    public void setMuscles(List<Muscle> muscles)
    {
        this.muscles = muscles;
    }
    
    public List<Equipment> getEquipment()
    {
        return equipment;
    }
    
    public void setEquipment(List<Equipment> equipment)
    {
        this.equipment = equipment;
    }
    
    public int getStartRow()
    {
        return startRow;
    }
    
    public int getTotalRows()
    {
        return totalRows;
    }
    
    public int getRows()
    {
        return rows;
    }
    
    public void setStartRow(int startRow)
    {
        this.startRow = startRow;
    }
    
    public void setRows(int rows)
    {
        this.rows = rows;
    }
    
    public void setTotalRows(int totalRows)
    {
        this.totalRows = totalRows;
    }
    
    /** {@inheritDoc} */
    public String toString()
    {
        // Only the exercises list is shown, through the list's own toString, so a null list prints
        // as null.
        StringBuilder result = new StringBuilder(getClass().getSimpleName()).append(":").append(exercises);

        return result.toString();
    }
}

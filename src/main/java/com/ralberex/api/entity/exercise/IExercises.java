package com.ralberex.api.entity.exercise;

import java.io.Serializable;
import java.util.List;

/**
 * @exercises List of {@link IExercise}
 * @muscles List of {@link Muscle} (filtering)
 * @equipment List of {@link Equipment} (filtering)
 * @startRow Beginning page row number (paging)
 * @totalRows Total rows in result set (paging/filtering)
 * @rows Number or rows per page (paging)
 */
public interface IExercises<T extends IExercise> extends Serializable {

	public List<T> getExercises();

	public List<Muscle> getMuscles();

	public List<Equipment> getEquipment();

	/**
	 * Nothing here links startRow, rows and totalRows. For example, startRow 40 with 20 rows
	 * against 50 total rows is accepted as given.
	 */
	public int getStartRow();

	public int getTotalRows();

	public int getRows();

	public void setExercises(List<T> exercises);

	public void setMuscles(List<Muscle> muscles);

	public void setEquipment(List<Equipment> equipment);

	public void setStartRow(int startRow);

	public void setRows(int rows);

	public void setTotalRows(int totalRows);

}

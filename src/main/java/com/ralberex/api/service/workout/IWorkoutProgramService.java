package com.ralberex.api.service.workout;

import com.ralberex.api.entity.workout.RecentTemplateList;
import com.ralberex.api.entity.workout.SavedWorkoutProgram;
import com.ralberex.api.entity.workout.UserWorkoutProgram;
import com.ralberex.api.entity.workout.UserWorkoutProgramList;
import com.ralberex.api.entity.workout.WorkoutProgram;
import com.ralberex.api.entity.workout.WorkoutProgramList;
import com.ralberex.api.entity.workout.WorkoutProgramSortType;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;
import com.ralberex.search.filter.SearchFilters;

import java.util.Date;

/**
 * Workout program operations. Two kinds of id are used. Programs, templates and snapshots are
 * addressed by String ids, while user workout programs, the records made by applying a program to
 * a calendar, use Long ids, as in getUserProgram and removeProgramFromCalendar. User ids are
 * always Long. List calls page by startRow and numRows and return list entities.
 */
public interface IWorkoutProgramService extends IAPIService 
{
	/**
	 * Gets a workout program.
	 * 
	 * @param programid - The id of the workout program to retrieve
	 * @return Data for the workout program requested
	 * @throws ApiException
	 */
	public WorkoutProgram getProgram(String programid) throws ApiException;
	
	
	/**
	 * Adds a workout program to the database. Must contain non-empty title, description and only one workout.
	 * 
	 * @param program - The workout program to add
	 * @return The workout program with its new id
	 * @throws ApiException
	 */
	public WorkoutProgram addProgram(WorkoutProgram program) throws ApiException;
	
	
	/**
	 * Edits the title and/or description of a workout program.
	 * 
	 * @param program - The workout program to edit
	 * @return The newly edited workout program
	 * @throws ApiException
	 */
	public WorkoutProgram editProgram(WorkoutProgram program) throws ApiException;
	
	
	/**
	 * Deletes a workout program from the database.
	 * 
	 * @param programid - The id of the workout program
	 * @param userid - The id of the user who created the program
	 * @throws ApiException
	 */
	public void deleteProgram(String programid, Long userid) throws ApiException;
	
	
	/**
	 * Gets workout programs created by a user.
	 * 
	 * @param userid - The id of the user in question
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @return List of workout programs created by a user
	 * @throws ApiException
	 */
	public WorkoutProgramList getProgramsByUser(Long userid, Integer startRow, Integer numRows) throws ApiException;
	
	
	/**
	 * Gets saved workout programs of a particular user based on the userid parameter. Workout programs
	 * will be converted from snapshots to real programs if user has since modified members of the snapshot. 
	 * Optional sortby param. Default sort is: last_updated descending
	 * 
	 * @param userid - The id of the user in question
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @param sortBy - Sortby param (defaults to last_updated if null)
	 * @return List of workout programs saved by a user
	 * @throws ApiException
	 */
	public WorkoutProgramList getSavedPrograms(Long userid, Integer startRow, Integer numRows, String sortBy) throws ApiException;
	
	
	/**
	 * Gets saved workout programs of a particular user based on the userid parameter. Workout programs
	 * will be converted from snapshots to real programs if user has since modified members of the snapshot. 
	 * Optional sortby param. Default sort is: last_updated descending
	 * 
	 * @param userid - The id of the user in question
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @param sortBy - Sortby param (defaults to last_updated if null)
	 * @param showIncomplete - Shows modified template snapshots with missing exercises
	 * @return List of workout programs saved by a user
	 * @throws ApiException
	 */
	public WorkoutProgramList getSavedPrograms(Long userid, Integer startRow, Integer numRows, String sortBy, boolean showIncomplete) throws ApiException;
	
	
	/**
	 * Applies a program to a user's workout calendar
	 * 
	 * @param userProgram - Program to apply to calendar
	 * @param startDay - The day of the current week to start the program
	 * @return The user workout program object if it succeeds
	 * @throws ApiException
	 */
	public UserWorkoutProgram applyProgramToCalendar(UserWorkoutProgram userProgram, Integer startDay) throws ApiException;
	
	
	/**
	 * Follows a program and adds it to the user's saved programs
	 * 
	 * @param programId - The id of the program to follow
	 * @param userid - The id of the user
	 * @return The updated program
	 * @throws ApiException
	 */
	public WorkoutProgram followProgram(String programId, Long userid) throws ApiException;
	
	
	/**
	 * Removes a user program that has an end date from their current calendar
	 * 
	 * @param userProgramId - userworkoutprogram.id of the program
	 * @param userid - The id of the user
	 * @param endDate - The end date of the program
	 * @return The user workout program object if it succeeds
	 * @throws ApiException
	 */
	public UserWorkoutProgram removeProgramFromCalendar(Long userProgramId, Long userid, Date endDate) throws ApiException;
	
	
	/**
	 * Removes a followed program from a user's saved programs
	 * 
	 * @param programId - The id of the program
	 * @param userid - The id of the user
	 * @throws ApiException
	 */
	public void removeFollowedProgram(String programId, Long userid) throws ApiException;
	
	
	/**
	 * Gets a user's programs currently on their calendar
	 * 
	 * @param userid - The id of the user
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @param sortBy - Sortby param (defaults to end_date if null)
	 * @return List of programs that a user currently has on their calendar
	 * @throws ApiException
	 */
	public UserWorkoutProgramList getUserPrograms(Long userid, Integer startRow, Integer numRows, String sortBy) throws ApiException;
	
	
	/**
	 * Gets a user's programs previously on their calendar
	 * 
	 * @param userid - The id of the user
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @param endDate - The end date of the program to retrieve
	 * @param sortBy - Sortby param (defaults to end_date if null)
	 * @return List of programs that a user has previously done
	 * @throws ApiException
	 */
	public UserWorkoutProgramList getPreviouslyAppliedUserPrograms(Long userid, Date endDate, Integer startRow, Integer numRows, String sortBy) throws ApiException;
	
	
	/**
	 * Gets a user workout program objects from the DB
	 * 
	 * @param id - The id of the user workout program
	 * @return The UserWorkoutProgram object
	 * @throws ApiException
	 */
	public UserWorkoutProgram getUserProgram(Long id) throws ApiException;
	
	
	/**
	 * Searches for workout programs based on search term and/or tags
	 * 
	 * @param searchTerm - The term to search with
	 * @param searchFilters - Additional search filters
	 * @param sort - Sort key (defaults to tag relevency)
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @return List of workout programs that meet the search criteria
	 * @throws ApiException
	 */
	public WorkoutProgramList searchPrograms(String searchTerm, SearchFilters searchFilters, WorkoutProgramSortType sort, Integer startRow, Integer numRows) throws ApiException;
	
	
	/**
	 * Gets user's recent templates
	 * 
	 * @param userid - The id of the user
	 * @param startRow - The starting position to display results
	 * @param numRows - The number of results to return
	 * @param sortBy - Sort key
	 * @return List of user's recent templates
	 * @throws ApiException
	 */
	public RecentTemplateList getRecentTemplates(Long userid, Integer startRow, Integer numRows, String sortBy) throws ApiException;
	
	
	/**
	 * Adds a template to the user's recent templates
	 * 
	 * @param templateId - The template to add to recent templates
	 * @param userid - The id of the user
	 * @throws ApiException
	 */
	public void addToRecentTemplates(String templateId, Long userid) throws ApiException;
	
	
	/**
	 * Converts a modified workout program snapshot into a full workout program 
	 * 
	 * @param snapshotId - The snapshot in question
	 * @param userid - The id of the user
	 * @throws ApiException
	 */
	public WorkoutProgram convertSnapshotToProgram(String snapshotId, Long userid) throws ApiException;
	
	
	/**
	 * Retrieves a saved program of a user based on a program id.
	 * 
	 * @param userid - The id of the user
	 * @param programid - The id of the saved workout program
	 * @return Data regarding the saved workout program associated with the user id and program id
	 * @throws ApiException
	 */
	public SavedWorkoutProgram getSavedProgramById(Long userid, String programid) throws ApiException;
}

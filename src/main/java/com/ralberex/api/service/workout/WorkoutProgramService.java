/*
 * Client-side implementation of the workout program operations, where each public method maps one
 * call onto a Method constant. It builds an APIRequest, attaches named parameters, executes it
 * through the inherited AbstractService helpers and casts the response entity. Whole objects
 * (programs, user programs, search filters) become JSON strings through three private helpers that
 * share the same Jackson-to-ApiException wrapping. Ids, paging values, dates and sort keys go to
 * addParam as they are. The three void calls create the request without a result class and ignore
 * the response. No instance fields are declared, so the methods share no state here.
 */
package com.ralberex.api.service.workout;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.workout.RecentTemplateList;
import com.ralberex.api.entity.workout.SavedWorkoutProgram;
import com.ralberex.api.entity.workout.UserWorkoutProgram;
import com.ralberex.api.entity.workout.UserWorkoutProgramList;
import com.ralberex.api.entity.workout.WorkoutProgram;
import com.ralberex.api.entity.workout.WorkoutProgramList;
import com.ralberex.api.entity.workout.WorkoutProgramSortType;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.search.filter.SearchFilters;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.map.ObjectMapper;

public class WorkoutProgramService extends AbstractService implements IWorkoutProgramService
{

	@Override
	public WorkoutProgram getProgram(String programid) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_PROGRAM, WorkoutProgram.class);
		addParam("programid", programid, req);
		APIResponse res = execute(req);
		// The cast depends on getEntity returning a WorkoutProgram; a mismatch throws
		// ClassCastException, not ApiException.
		return (WorkoutProgram) res.getEntity();
	}

	@Override
	public WorkoutProgram addProgram(WorkoutProgram program)
			throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_ADD_PROGRAM, WorkoutProgram.class);
		// Serialization runs first, so a Jackson failure aborts with an ApiException before
		// anything is sent; program must be non-null because its userid is read on the next line.
		addParam("program", serializeProgram(program), req);
		// The owner's id travels as its own parameter alongside the JSON, taken from the program
		// itself.
		addParam("userid", program.getUserid(), req);
		APIResponse res = execute(req);
		return (WorkoutProgram)res.getEntity();
	}

	@Override
	public WorkoutProgram editProgram(WorkoutProgram program)
			throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_EDIT_PROGRAM, WorkoutProgram.class);
		addParam("program", serializeProgram(program), req);
		// Besides the full JSON, the program's id and userid are sent separately, so these getters
		// must reflect the program being edited.
		addParam("programid", program.getId(), req);
		addParam("userid", program.getUserid(), req);
		APIResponse res = execute(req);
		return (WorkoutProgram) res.getEntity();
	}

	@Override
	public void deleteProgram(String programid, Long userid) throws ApiException 
	{
		// No result class is given, matching that the response is discarded; only a thrown
		// ApiException reports failure.
		APIRequest req = createAPIRequest(Method.WORKOUT_DELETE_PROGRAM);
		addParam("programid", programid, req);
		addParam("userid", userid, req);
		execute(req);
	}

	@Override
	public WorkoutProgramList getProgramsByUser(Long userid, Integer startRow,
			Integer numRows) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_PROGRAMS_BY_USER, WorkoutProgramList.class);
		addParam("userid", userid, req);
		// startRow and numRows are passed on unchanged, so any paging arithmetic is left to the
		// caller.
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		APIResponse res = execute(req);
		return (WorkoutProgramList) res.getEntity();
	}
	
	@Override
	public WorkoutProgramList getSavedPrograms(Long userid, Integer startRow,
			Integer numRows, String sortBy) throws ApiException 
	{	
		// The shorter overload always asks for incomplete snapshots too, e.g. getSavedPrograms(7L,
		// 0, 20, null) behaves as getSavedPrograms(7L, 0, 20, null, true).
		return this.getSavedPrograms(userid, startRow, numRows, sortBy, true);
	}
	
	@Override
	public WorkoutProgramList getSavedPrograms(Long userid, Integer startRow, 
			Integer numRows, String sortBy, boolean showIncomplete) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_SAVED_PROGRAMS, WorkoutProgramList.class);
		addParam("userid", userid, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		addParam("sortby", sortBy, req);
		// The flag is sent in both branches, as the literal string "true" or "false", so every
		// request carries it explicitly.
		if(showIncomplete)
		{
			addParam("showincomplete", "true", req);
		}
		else
		{
			addParam("showincomplete", "false", req);
		}
		APIResponse res = execute(req);
		return (WorkoutProgramList) res.getEntity();
	}
	
	@Override
	public UserWorkoutProgram applyProgramToCalendar(UserWorkoutProgram userProgram, Integer startDay) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_APPLY_PROGRAM_TO_CALENDAR, UserWorkoutProgram.class);
		// The user program goes as JSON, and the user id is also taken from userProgram.getUser()
		// and sent as userid, so userProgram must be non-null and carry its user.
		addParam("userprogram", serializeUserProgram(userProgram), req);
		addParam("startday", startDay, req);
		addParam("userid", userProgram.getUser(), req);
		APIResponse res = execute(req);
		return (UserWorkoutProgram) res.getEntity();
	}
	
	@Override
	public WorkoutProgram followProgram(String programId, Long userid) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_FOLLOW_PROGRAM, WorkoutProgram.class);
		addParam("programid", programId, req);
		addParam("userid", userid, req);
		APIResponse res = execute(req);
		return (WorkoutProgram) res.getEntity();
	}
	
	@Override
	public UserWorkoutProgram removeProgramFromCalendar(Long userProgramId, Long userid, Date endDate) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_REMOVE_PROGRAM_FROM_CALENDAR, UserWorkoutProgram.class);
		addParam("userprogramid", userProgramId, req);
		addParam("userid", userid, req);
		// endDate is handed to addParam as a Date object; how it is formatted for the request is
		// decided by addParam.
		addParam("enddate", endDate, req);
		APIResponse res = execute(req);
		return (UserWorkoutProgram) res.getEntity();
	}
	
	@Override
	public void removeFollowedProgram(String programId, Long userid) throws ApiException 
	{
		// Like deleteProgram, this builds a request with no result class and ignores the response.
		APIRequest req = createAPIRequest(Method.WORKOUT_REMOVE_FOLLOWED_PROGRAM);
		addParam("programid", programId, req);
		addParam("userid", userid, req);
		execute(req);
	}
	
	
	@Override
	public UserWorkoutProgramList getUserPrograms(Long userid, Integer startRow, Integer numRows, String sortBy) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_USER_PROGRAMS, UserWorkoutProgramList.class);
		addParam("userid", userid, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		addParam("sortby", sortBy, req);
		APIResponse res = execute(req);
		return (UserWorkoutProgramList) res.getEntity();
	}
	
	
	@Override
	public UserWorkoutProgramList getPreviouslyAppliedUserPrograms(Long userid, Date endDate, Integer startRow, Integer numRows, String sortBy) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_USER_PREVIOUSLY_DONE_PROGRAMS, UserWorkoutProgramList.class);
		addParam("userid", userid, req);
		// endDate is sent as a Date object, the same way as in removeProgramFromCalendar.
		addParam("enddate", endDate, req);
		addParam("startrow", startRow,  req);
		addParam("numrows", numRows, req);
		addParam("sortby", sortBy, req);		

		APIResponse res = execute(req);
		return (UserWorkoutProgramList) res.getEntity();
	}
	
	
	@Override
	public UserWorkoutProgram getUserProgram(Long id) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_USER_PROGRAM, UserWorkoutProgram.class);
		// The parameter is named just id here, unlike the userprogramid name that
		// removeProgramFromCalendar uses for the same kind of key.
		addParam("id", id, req);
		APIResponse res = execute(req);
		return (UserWorkoutProgram) res.getEntity();
	}
	
	
	@Override
	public WorkoutProgramList searchPrograms(String searchTerm,
			SearchFilters searchFilters, WorkoutProgramSortType sort,
			Integer startRow, Integer numRows) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_SEARCH_PROGRAMS, WorkoutProgramList.class);
		addParam("searchterm", searchTerm, req);
		// Filters are sent as one JSON string from serializeSearchFilters, while the sort enum
		// value is handed to addParam directly, so its text form depends on addParam.
		addParam("searchfilters", serializeSearchFilters(searchFilters), req);
		addParam("sort", sort, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		APIResponse res = execute(req);
		return (WorkoutProgramList) res.getEntity();	
	}
	
	
	@Override
	public RecentTemplateList getRecentTemplates(Long userid, Integer startRow, Integer numRows, String sortBy) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.WORKOUT_GET_RECENT_TEMPLATES, RecentTemplateList.class);
		addParam("userid", userid, req);
		addParam("startrow", startRow,  req);
		addParam("numrows", numRows, req);
		addParam("sortby", sortBy, req);		
		APIResponse res = execute(req);
		return (RecentTemplateList) res.getEntity();
	}
	
	
	@Override
	public void addToRecentTemplates(String templateId, Long userid) throws ApiException 
	{
		// Works like the other void calls: no result class, the response is ignored, and failures
		// arrive only as ApiException.
		APIRequest req = createAPIRequest(Method.WORKOUT_ADD_TO_RECENT_TEMPLATES);
		addParam("templateid", templateId, req);
		addParam("userid", userid, req);
		execute(req);
    }

    @Override
    public WorkoutProgram convertSnapshotToProgram(String snapshotId, Long userid) throws ApiException 
    {
        APIRequest req = createAPIRequest(Method.WORKOUT_CONVERT_SNAPSHOT_TO_PROGRAM, WorkoutProgram.class);
        // Returns the program produced from the snapshot, cast from the response entity.
        addParam("snapshotid", snapshotId, req);
        addParam("userid", userid, req);
        APIResponse res = execute(req);
        return (WorkoutProgram) res.getEntity();
    }

    @Override
    public SavedWorkoutProgram getSavedProgramById(Long userid, String programid) throws ApiException 
    {
        // The Method constant names a by-user lookup, so both programid and userid are sent with
        // the request.
        APIRequest req = createAPIRequest(Method.WORKOUT_GET_SAVED_PROGRAM_BY_USER, SavedWorkoutProgram.class);
        addParam("programid", programid, req);
        addParam("userid", userid, req);
        APIResponse res = execute(req);
        return (SavedWorkoutProgram) res.getEntity();
    }
	
	
	/**
	 * Serializes a workout program into a JSON string
	 * 
	 * @param program
	 * @return a string containing the serialized workout program
	 * @throws ApiException
	 */
	private String serializeProgram(WorkoutProgram program) throws ApiException
	{
		// Each helper builds a new default mapper per call rather than keeping one in a field, so
		// no mapper state is shared between requests.
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		try 
		{
			String jsonProgram = om.writeValueAsString(program);
			return jsonProgram;
		}
		catch (IOException e) 
		{
			// An IOException from Jackson is rewrapped as GENERAL_ERROR with the cause kept, so
			// serialization errors reach callers through the same ApiException type the request
			// methods declare.
			throw new ApiException(e.getMessage(), ReturnCode.GENERAL_ERROR, e);
		}
	}	
	
	/**
	 * Serializes a user workout program into a JSON string
	 * 
	 * @param userProgram
	 * @return a string containing the serialized user workout program
	 * @throws ApiException
	 */
	private String serializeUserProgram(UserWorkoutProgram userProgram) throws ApiException
	{
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		try 
		{
			// Same pattern as serializeProgram, applied to the user program before it is sent for
			// calendar application.
			String jsonUserProgram = om.writeValueAsString(userProgram);
			return jsonUserProgram;
		}
		catch (IOException e) 
		{
			throw new ApiException(e.getMessage(), ReturnCode.GENERAL_ERROR, e);
		}
	}	
	
	
	/**
	 * Serializes search filters into a JSON string
	 * 
	 * @param searchFilters
	 * @return a string containing the serialized search filters
	 * @throws ApiException
	 */
	private String serializeSearchFilters(SearchFilters searchFilters) throws ApiException
	{
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		try 
		{
			// Used only by searchPrograms; errors are wrapped as in serializeProgram.
			String jsonSearchFilters = om.writeValueAsString(searchFilters);
			return jsonSearchFilters;
		}
		catch (IOException e) 
		{
			throw new ApiException(e.getMessage(), ReturnCode.GENERAL_ERROR, e);
		}
	}	
}

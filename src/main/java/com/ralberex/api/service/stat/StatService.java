package com.ralberex.api.service.stat;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.stat.BodyStatHistory;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.LiftingStatHistory;
import com.ralberex.api.entity.stat.LiftingStatType;
import com.ralberex.api.entity.stat.LiftingStats;
import com.ralberex.api.entity.stat.StatType;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.service.IStatService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.UnitOfMeasure;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.map.util.EnumResolver;

/**
 * Reads and writes body and lifting stats. Overloads without a unit default to imperial, and
 * history overloads without a day count ask for NUM_OF_DAYS days.
 */
public class StatService extends AbstractService implements IStatService{

	/**
	 * NUM_DAYS is the request key for the history window. NUM_OF_DAYS below is its default value.
	 */
	private static final String NUM_DAYS = "numDays";

	private static final String VALUE = "value";

	private static final String UNIT = "unit";

	private static final String DATE = "date";

	/**
	 * Format of the day that setBodyStat and getBodyStats send under DATE.
	 */
	private static final String DAY_FORMAT = "yyyy-MM-dd";

	private static final String GOALDATE = "goaldate";

	private static final String GOALVALUE = "goalvalue";

	private static final String STARTVALUE = "startvalue";

	private static final String FORMAT = "format";

	private static final String TYPE = "type";

	private static final String STAT = "stat";

	private static final String USERID = "userid";
	
	/**
	 * Default history window of one day, used when the caller gives no count.
	 */
	private static final int NUM_OF_DAYS = 1;
	
	/**
	 * Divisor that turns Date milliseconds into the whole seconds the goaldate key carries, so
	 * 1500000000999 ms is sent as 1500000000.
	 */
	private static final int MILLISECONDS = 1000;

	/**
	 * Get the most recent body stats for a user specified by userid.  
	 * 
	 * Note: Specify imperial measurements
	 * 
	 */
	@Override
	public BodyStats getBodyStats(long userId) throws ApiException {
		return getBodyStats(userId, UnitOfMeasure.IMPERIAL);
	}
	
	/**
	 * 
	 * Get the most recent body stats for a user specified by userid.
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public BodyStats getBodyStats(long userId, UnitOfMeasure unit) throws ApiException {
		return getBodyStats(userId, unit, null);
	}

	/**
	 * Get the body stats for a user as of the given date, sent as "date" in yyyy-MM-dd; a null
	 * date asks for the most recent ones.
	 */
	@Override
	public BodyStats getBodyStats(long userId, UnitOfMeasure unit, Date date) throws ApiException {
		// No type key is sent, while getLiftingStats adds type=LIFTING to this same method.
		APIRequest req = createAPIRequest(Method.STATS_GET, BodyStats.class);
		req.addParam(USERID, Long.toString(userId));
		// Reads send the unit under format, but writes send it under unit.
		req.addParam(FORMAT, unit.toString());
		if (date != null) {
			req.addParam(DATE, new SimpleDateFormat(DAY_FORMAT).format(date));
		}
				
		APIResponse resp = execute(req);
		return (BodyStats)resp.getEntity();
	}
	
	/**
	 * 
	 * Get the history for a single stat specified by {@link BodyStatType}. 
	 * 
	 * Note: Specify imperial measurements
	 * 
	 */
	@Override
	public BodyStatHistory getBodyStatHistory(long userId, BodyStatType statType) throws ApiException {
		return getBodyStatHistory(userId, statType, UnitOfMeasure.IMPERIAL, NUM_OF_DAYS);
	}

	/**
	 * 
	 * Get the history for a single stat specified by {@link BodyStatType}. 
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public BodyStatHistory getBodyStatHistory(long userId, BodyStatType statType, UnitOfMeasure unit) throws ApiException {
		return getBodyStatHistory(userId, statType, unit, NUM_OF_DAYS);
	}

	/**
	 * 
	 * Get the history for a single stat specified by {@link BodyStatType}.
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public BodyStatHistory getBodyStatHistory(long userId, BodyStatType statType, UnitOfMeasure unit, int numDays) throws ApiException {

		APIRequest req = createAPIRequest(Method.STATS_GET_HISTORY,BodyStatHistory.class);
		req.addParam(USERID, Long.toString(userId));
		// The stat name sent is whatever toString returns for the enum constant.
		req.addParam(STAT, statType.toString());
		req.addParam(FORMAT, unit.toString());
		req.addParam(NUM_DAYS, Integer.toString(numDays));
		
		APIResponse resp = execute(req);
		return (BodyStatHistory)resp.getEntity();
	}

	/**
	 * Delete a user body stat by setting its value to zero.
	 * 
	 */
	@Override
	public void deleteBodyStat(long userId, BodyStatType statType, Date date) throws ApiException {
		// No entity class is given, so the response body is not parsed. A delete is a write of
		// value 0 through STATS_SET.
		APIRequest req = this.createAPIRequest(Method.STATS_SET);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(DATE, new SimpleDateFormat(DAY_FORMAT).format(date));
		req.addParam(VALUE, "0");
		// The unit is always imperial here, whatever unit the stat was first set in.
		req.addParam(UNIT, UnitOfMeasure.IMPERIAL + "");
		execute(req);
	}
	
	/**
	 * Delete a user lifting stat by setting its value to zero.
	 * 
	 */
	@Override
	public void deleteLiftingStat(long userId, LiftingStatType statType, Date date) throws ApiException {
		// This is the same request as deleteBodyStat. Body and lifting stats share STATS_SET and
		// differ only in the stat name.
		APIRequest req = this.createAPIRequest(Method.STATS_SET);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(DATE, new SimpleDateFormat(DAY_FORMAT).format(date));
		req.addParam(VALUE, "0");
		req.addParam(UNIT, UnitOfMeasure.IMPERIAL + "");
		execute(req);
	}
	
	/**
	 * 
	 * Update a single body stat specified by {@link BodyStatType}.
	 * 
	 * Note: Specify imperial measurements.
	 * 
	 */
	@Override
	public void setBodyStat(long userId, BodyStatType statType, float value) throws ApiException {
		setBodyStat(userId, statType, value, UnitOfMeasure.IMPERIAL);
	}

	/**
	 * Update a single body stat specified by {@link BodyStatType}.
	 * 
	 * Note: Specify measurements as either imperial or metric.
	 * 
	 */
	@Override
	public void setBodyStat(long userId, BodyStatType statType, float value, UnitOfMeasure unit) throws ApiException {
		setBodyStat(userId, statType, value, unit, null);
	}

	/**
	 * Update a single body stat as of the given date, sent as "date" in yyyy-MM-dd; with a null
	 * date no date key is sent.
	 */
	@Override
	public void setBodyStat(long userId, BodyStatType statType, float value, UnitOfMeasure unit, Date date) throws ApiException {
		
		APIRequest req = createAPIRequest(Method.STATS_SET);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		// Float.toString switches to exponent form for large values, so 10000000 is sent as
		// "1.0E7".
		req.addParam(VALUE, Float.toString(value));
		req.addParam(UNIT, unit.toString());
		if (date != null) {
			req.addParam(DATE, new SimpleDateFormat(DAY_FORMAT).format(date));
		}
		execute(req);
	}

	/**
	 * 
	 * Set a body stat goal with the given startValue and goalValue as of goalDate.  
	 * 
	 * Note: Set imperial measurements.
	 * 
	 */
	@Override
	public void setBodyGoal(long userId, BodyStatType statType, float startValue, Date goalDate, float goalValue) throws ApiException {
		setBodyGoal(userId, statType, startValue, goalDate, goalValue, UnitOfMeasure.IMPERIAL);
	}

	/**
	 * 
	 * Set a body stat goal with the given startValue and goalValue as of goalDate.  
	 * 
	 * Note: Specify measurements as either imperial or metric.
	 * 
	 */
	@Override
	public void setBodyGoal(long userId, BodyStatType statType, float startValue, Date goalDate, float goalValue, UnitOfMeasure unit) throws ApiException {
		
		// startValue, goalValue and goalDate are sent as given, with no check that the goal lies
		// after the start.
		APIRequest req = createAPIRequest(Method.STATS_SET_GOAL);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(STARTVALUE, Float.toString(startValue));
		// Integer division drops the part of goalDate below one second.
		req.addParam(GOALDATE, Long.toString(goalDate.getTime() / MILLISECONDS));
		req.addParam(GOALVALUE, Float.toString(goalValue));
		req.addParam(UNIT, unit.toString());
		execute(req);
	}


	/**
	 * Lifting stats default to imperial units, like the body stat overloads.
	 */
	@Override
	public LiftingStats getLiftingStats(long userId) throws ApiException {
		return getLiftingStats(userId, UnitOfMeasure.IMPERIAL);
	}

	/**
	 * 
	 * Get the most recent lifting stats for a user specified by userid. 
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public LiftingStats getLiftingStats(long userId,
			UnitOfMeasure units) throws ApiException {

		APIRequest req = createAPIRequest(Method.STATS_GET, LiftingStats.class);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(FORMAT, units.toString());
		// type=LIFTING tells STATS_GET to return lifting stats, since the body stat read uses the
		// same method without it.
		req.addParam(TYPE, StatType.LIFTING.toString());
		
		APIResponse resp = execute(req);
		return (LiftingStats)resp.getEntity();
		
	}

	/**
	 * Get the history for a single lifting stat specified by {@link LiftingStatType}.
	 * 
	 * Note: Specify imperial measurements
	 * 
	 */
	@Override
	public LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType statType) throws ApiException {
		return getLiftingStatHistory(userId, statType, UnitOfMeasure.IMPERIAL, NUM_OF_DAYS);
	}

	/**
	 * Get the history for a single lifting stat specified by {@link LiftingStatType}.
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType statType, UnitOfMeasure unitOfMeasure) throws ApiException {
		return getLiftingStatHistory(userId, statType, unitOfMeasure, NUM_OF_DAYS);
	}

	/**
	 * Get the lifting stat history specified by userId and statType for the given number of days.
	 * 
	 * Note: Specify measurements as either imperial or metric
	 * 
	 */
	@Override
	public LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType statType, UnitOfMeasure unitOfMeasure, int numOfDays) throws ApiException {
		APIRequest req = createAPIRequest(Method.STATS_GET_HISTORY, LiftingStatHistory.class);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(FORMAT, unitOfMeasure.toString());
		// Like getLiftingStats, the type key separates lifting history from body history on the
		// shared method.
		req.addParam(TYPE, StatType.LIFTING.toString());
		req.addParam(NUM_DAYS, Integer.toString(numOfDays));
		
		APIResponse resp = execute(req);
		return (LiftingStatHistory)resp.getEntity();
	}

	/**
	 * Set a lifting stat specified by userId and statType with the given value.
	 * 
	 */
	public void setLiftingStat(long userId, LiftingStatType statType, float value) throws ApiException {
		setLiftingStat(userId, statType, value, UnitOfMeasure.IMPERIAL);
	}

	/**
	 * Set a lifting stat specified by userId and statType with the given value.
	 * 
	 */
	public void setLiftingStat(long userId, LiftingStatType statType, float value, UnitOfMeasure unit) throws ApiException {
		
		// Unlike the lifting reads, no type key is added here, only the stat name.
		APIRequest req = createAPIRequest(Method.STATS_SET);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(VALUE, Float.toString(value));
		req.addParam(UNIT, unit.toString());
		execute(req);
	}

	/**
	 * Set a lifting stat goal with the given startValue and goalValue as of goalDate.
	 * 
	 */
	public void setLiftingGoal(long userId, LiftingStatType statType, float startValue, Date goalDate, float goalValue) throws ApiException {
		setLiftingGoal(userId, statType, startValue, goalDate, goalValue, UnitOfMeasure.IMPERIAL);
	}

	/**
	 * Set a lifting stat goal with the given startValue and goalValue as of goalDate.
	 * 
	 */
	public void setLiftingGoal(long userId, LiftingStatType statType, float startValue, Date goalDate, float goalValue, UnitOfMeasure unit) throws ApiException {
		
		@SuppressWarnings("unused")
		EnumResolver resolver = EnumResolver.constructUsingToString(LiftingStatType.class);
		
		APIRequest req = createAPIRequest(Method.STATS_SET_GOAL);
		req.addParam(USERID, Long.toString(userId));
		req.addParam(STAT, statType.toString());
		req.addParam(STARTVALUE, Float.toString(startValue));
		req.addParam(GOALDATE, Long.toString(goalDate.getTime() / MILLISECONDS));
		req.addParam(GOALVALUE, Float.toString(goalValue));
		req.addParam(UNIT, unit.toString());
		
		execute(req);
	}

}

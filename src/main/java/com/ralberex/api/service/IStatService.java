/*
 * Declares body and lifting stat calls keyed by user id and stat type. For body stats you can set,
 * delete and read the current values and the history, and set a goal. For lifting stats you can
 * delete and read the current values and the history.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.stat.BodyStatHistory;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.LiftingStatHistory;
import com.ralberex.api.entity.stat.LiftingStatType;
import com.ralberex.api.entity.stat.LiftingStats;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.UnitOfMeasure;

import java.util.Date;

public interface IStatService extends IAPIService{

	/**
	 * The setBodyStat overloads add, in order, a UnitOfMeasure for the value and then the date it
	 * applies to.
	 */
	void setBodyStat(long userId, BodyStatType bodyStatType, float value) throws ApiException;
	void setBodyStat(long userId, BodyStatType bodyStatType, float value, UnitOfMeasure uom) throws ApiException;
	/**
	 * Sets the stat as of the given date; a null date leaves it to the server.
	 */
	void setBodyStat(long userId, BodyStatType bodyStatType, float value, UnitOfMeasure uom, Date date) throws ApiException;
	/**
	 * Deletes by user, stat type and a history date; deleteLiftingStat has the same shape.
	 */
	void deleteBodyStat(long userId, BodyStatType bodyStatType, Date historyDate) throws ApiException;
	
	/**
	 * A goal carries a target value and date plus an initial value, and the second overload also
	 * gives the initial value's unit.
	 */
	void setBodyGoal(long userId, BodyStatType bodyStatType, float value, Date targetDate, float initialValue) throws ApiException;
	void setBodyGoal(long userId, BodyStatType bodyStatType, float value, Date targetDate, float initialValue, UnitOfMeasure initialUOM) throws ApiException;
	
	/**
	 * The history reads narrow step by step: a stat type, then a unit, then a count of results.
	 */
	BodyStatHistory getBodyStatHistory(long userId, BodyStatType bodyStatType) throws ApiException;
	BodyStatHistory getBodyStatHistory(long userId, BodyStatType bodyStatType, UnitOfMeasure uom) throws ApiException;
	BodyStatHistory getBodyStatHistory(long userId, BodyStatType bodyStatType, UnitOfMeasure uom, int numResults) throws ApiException;
	BodyStats getBodyStats(long userId) throws ApiException;
	BodyStats getBodyStats(long userId, UnitOfMeasure uom) throws ApiException;
	/**
	 * Reads the stats as of the given date; a null date reads the most recent ones.
	 */
	BodyStats getBodyStats(long userId, UnitOfMeasure uom, Date date) throws ApiException;
	
	void deleteLiftingStat(long userId, LiftingStatType liftingStatType, Date historyDate) throws ApiException;
	/**
	 * The lifting history reads follow the same three overloads as the body ones.
	 */
	LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType liftingStatType) throws ApiException;
	LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType liftingStatType, UnitOfMeasure uom) throws ApiException;
	LiftingStatHistory getLiftingStatHistory(long userId, LiftingStatType liftingStatType, UnitOfMeasure uom, int numResults) throws ApiException;
	/**
	 * Lifting stats can be read in a given unit but, unlike body stats, not as of a date.
	 */
	LiftingStats getLiftingStats(long userId) throws ApiException;
	LiftingStats getLiftingStats(long userId, UnitOfMeasure uom) throws ApiException;
	
	
}

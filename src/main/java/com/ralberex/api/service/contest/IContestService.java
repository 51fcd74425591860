package com.ralberex.api.service.contest;

import com.ralberex.api.entity.contest.Contest;
import com.ralberex.api.entity.contest.Contests;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * API Contest Service Interface.
 * 
 */
public interface IContestService extends IAPIService
{
    /**
     * Retrieve the contest with the given ID.
     * 
     * @param contestId the ID of the contest
     * @return the matching contest
     * @throws ApiException thrown for any exception
     */
	Contest getContestById(int contestId) throws ApiException;
	
	/**
     * Retrieve the contests of the given user.
     * 
     * @param userId the ID of the user
     * @return the contests
     * @throws ApiException thrown for any exception
     */
	Contests getContestsByUser(long userId)  throws ApiException;
}

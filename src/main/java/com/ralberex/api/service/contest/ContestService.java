/*
 * Fetches contests over the API, either one contest by its int id or all contests of a user by a
 * long user id. Each method builds a request naming the Method constant and the expected entity
 * class, adds the id as decimal text, executes it, and casts the response entity to that class.
 */
package com.ralberex.api.service.contest;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.contest.Contest;
import com.ralberex.api.entity.contest.Contests;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

/**
 * API Contest Service
 * 
 */
public class ContestService extends AbstractService implements IContestService
{
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.contest.IContestService#getContestById(int)
	 */
	public Contest getContestById(int id) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.CONTEST_GET, Contest.class);
        req.addParam("id", "" + id);
        
        APIResponse res = execute(req);
        
        return (Contest)(res.getEntity());
    }
    
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.contest.IContestService#getContestsByUser(long)
	 */
	public Contests getContestsByUser(long userId)  throws ApiException
    {
        // Follows the same steps as getContestById, but the entity class and the cast are
        // Contests.
        APIRequest req = createAPIRequest(Method.CONTEST_GET_BY_USER, Contests.class);
        req.addParam("userId", "" + userId);
        
        APIResponse res = execute(req);
        
        return (Contests)(res.getEntity());
    }
}

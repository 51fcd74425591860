/*
 * Sends the body-answers requests: reading the category list, the questions in one category and a
 * user's answers, and deleting or saving an answer. Each method creates an APIRequest from a
 * Method constant, adds numeric ids as text parameters and runs it through the inherited execute.
 * For reads, it casts the response entity to the class given at creation. Delete and save supply
 * no entity class and return nothing, and no state is shared between calls.
 */
package com.ralberex.api.service.bodyanswers;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.bodyanswers.Answers;
import com.ralberex.api.entity.bodyanswers.Categories;
import com.ralberex.api.entity.bodyanswers.Questions;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class BodyAnswersService extends AbstractService implements IBodyAnswersService
{
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.bodyanswers.IBodyAnswersService#getCategories()
	 */
	public Categories getCategories() throws ApiException
    {
        // No parameters are added; the Method constant alone selects the request.
        APIRequest req = createAPIRequest(Method.BODYANSWERS_GET_CATEGORIES, Categories.class);
        
        APIResponse res = execute(req);
        
        return (Categories)(res.getEntity());
    }
    
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.bodyanswers.IBodyAnswersService#getByCategory(long)
	 */
	public Questions getByCategory(long categoryId) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BODYANSWERS_GET_BY_CATEGORY, Questions.class);
        // Concatenating with "" formats the long in decimal, so categoryId 42 is sent as "42".
        req.addParam("categoryId", "" + categoryId);
        
        APIResponse res = execute(req);
        
        return (Questions)(res.getEntity());
    }
    
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.bodyanswers.IBodyAnswersService#getAnswers(long)
	 */
	public Answers getAnswers(long userId) throws ApiException
    {
        // The userId parameter selects whose answers come back, and the result is cast to Answers
        // to match the class passed at creation.
        APIRequest req = createAPIRequest(Method.BODYANSWERS_GET_BY_USER, Answers.class);
        req.addParam("userId", "" + userId);
        
        APIResponse res = execute(req);
        
        return (Answers)(res.getEntity());
    }
    
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.bodyanswers.IBodyAnswersService#delete(long, long)
	 */
	public void delete(long userId, long answerId) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BODYANSWERS_DELETE_ANSWER);
        req.addParam("userId", "" + userId);
        req.addParam("answerId", "" + answerId);
        
        execute(req);
    }
    
    /* (non-Javadoc)
	 * @see com.ralberex.api.service.bodyanswers.IBodyAnswersService#save(long, long, long, int, java.lang.String)
	 */
	public void save(long userId, long questionId, long answerId, int answerType, String answer) throws ApiException
    {
        APIRequest req = createAPIRequest(Method.BODYANSWERS_SAVE_ANSWER);
        req.addParam("userId", "" + userId);
        req.addParam("questionId", "" + questionId);
        req.addParam("answerId", "" + answerId);
        req.addParam("answerType", "" + answerType);
        // Only answer is added as given; the four numbers are converted to text first, so
        // answerType 3 goes out as "3".
        req.addParam("answer", answer);
        
        execute(req);
    }
}

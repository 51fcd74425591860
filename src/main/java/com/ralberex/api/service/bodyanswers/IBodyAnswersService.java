/*
 * Declares the body-answers calls: three reads that return entity objects for the categories, the
 * questions of one category and one user's answers, and two writes, delete and save, that return
 * nothing. BodyAnswersService implements each as a single request.
 */
package com.ralberex.api.service.bodyanswers;

import com.ralberex.api.entity.bodyanswers.Answers;
import com.ralberex.api.entity.bodyanswers.Categories;
import com.ralberex.api.entity.bodyanswers.Questions;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * API BodyAnswers Service Interface.
 * 
 */
public interface IBodyAnswersService extends IAPIService
{
	//-----------------------------------------------------------------
	// BEGIN Service retrieval methods
	//-----------------------------------------------------------------

	Categories getCategories() throws ApiException;

	Questions getByCategory(long categoryId) throws ApiException;

	Answers getAnswers(long userId) throws ApiException;

	//-----------------------------------------------------------------
	// BEGIN Service processing methods (Add-Delete-Edit)
	//-----------------------------------------------------------------

	void delete(long userId, long answerId) throws ApiException;

	/**
	 * In BodyAnswersService, every argument becomes one request parameter under its own name.
	 */
	void save(long userId, long questionId, long answerId, int answerType, String answer) throws ApiException;

}

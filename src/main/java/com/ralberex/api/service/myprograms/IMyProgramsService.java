/*
 * Declares the user-program operations: fetch a user's programs, set one program of a given type
 * with intro, text and a date string, and delete either one type of program or, through a
 * one-argument overload, by user id alone.
 */
package com.ralberex.api.service.myprograms;

import com.ralberex.api.entity.myprograms.MyPrograms;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Basic interface for retrieving, saving and deleting a user's programs.
 * 
 * @see com.ralberex.api.service.IAPIService
 *
 */
public interface IMyProgramsService extends IAPIService {
	MyPrograms getPrograms(String userId) throws ApiException;
	MyPrograms setProgram(String userId, String type, String intro, String text, String utcDate) throws ApiException;
	String deleteProgram(String userId, String type) throws ApiException;
	String deleteProgram(String userId) throws ApiException;
}

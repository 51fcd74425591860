/*
 * Fallback handler that logs only the exception's message at error level and otherwise swallows
 * the exception; asking it for a result always throws an ApplicationException, so a caller that
 * needs a value must get a registered handler.
 */
package com.ralberex.common.exceptions.handling;

import com.ralberex.common.exceptions.ApplicationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultExceptionHandler<T extends Exception> implements IExceptionHandler<T> {
	private static Logger logger = LoggerFactory.getLogger(DefaultExceptionHandler.class);

	public void handleException(T applicationException) {
		//Swollow the exception and log on error.  
		logger.error(applicationException.getMessage());
	}

	public Object handleExceptionGetResult(T applicationException) 
								throws ApplicationException {
		//Not implemented by the default handler.
		throw new ApplicationException("Method handleExceptionGetResult not implemented.");
	}

}

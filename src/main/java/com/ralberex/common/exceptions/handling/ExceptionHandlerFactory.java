/*
 * Chooses a handler for an exception by its exact runtime class name. Subclasses supply a map from
 * exception class names to handler class names, and on every call the named handler class is
 * loaded and instantiated reflectively. An unmapped exception, or a handler class that cannot be
 * found, instantiated or accessed, falls back to a new DefaultExceptionHandler.
 */
package com.ralberex.common.exceptions.handling;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExceptionHandlerFactory {
	private static Logger logger = LoggerFactory.getLogger(ExceptionHandlerFactory.class);

	public IExceptionHandler getExceptionHandlerForException(Exception appEx) { 
		IExceptionHandler handler;
		// Matching uses the exact class name, so a subclass of a mapped exception gets the default
		// handler unless it has its own entry.
		String className = appEx.getClass().getName();
		
		String handlerName = getHandlersMap().get(className);
		
		if (handlerName != null)
		{
			try {
				logger.debug("Getting the exception handler for " + className + ": " + handlerName);
				handler = IExceptionHandler.class.cast(Class.forName(handlerName).newInstance());
			} catch (ClassNotFoundException e) {
				logger.debug(e.getMessage());
				handler = new DefaultExceptionHandler();
			} catch (InstantiationException e) {
				logger.debug(e.getMessage());
				handler = new DefaultExceptionHandler();
			} catch (IllegalAccessException e) {
				logger.debug(e.getMessage());
				handler = new DefaultExceptionHandler();
			}
		} else {
			handler = new DefaultExceptionHandler();
		}
		
		return handler;
	}
	
	public abstract Map<String, String> getHandlersMap();
}

/*
 * Lazily created singleton wrapping a log4j logger, used through static debug, information and
 * error calls. The constructor attaches a console appender to the root logger. enableLogging and
 * disableLogging switch the level between DEBUG and OFF.
 */
package com.ralberex.android.cache;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class Log {
	
	private static Log instance;

	public static Log getInstance() {
		if(instance == null)
			setInstance(new Log());
		
		return instance;
	}

	private static void setInstance(Log instance) {
		Log.instance = instance;
	}
	
	private Log() {
		setLogger(Logger.getLogger("Android Cache Manager"));
		
		Logger rootLogger = Logger.getRootLogger();
		// The pattern prints elapsed milliseconds, thread, level, logger name, nested context and
		// message, followed by a line break.
		rootLogger.addAppender(new ConsoleAppender(new PatternLayout("%r [%t] %p %c %x - %m%n")));
		
		getLogger().setLevel(Level.DEBUG);
	}
	
	public static void disableLogging() {
		getInstance().getLogger().setLevel(Level.OFF);
	}
	
	public static void enableLogging() {
		getInstance().getLogger().setLevel(Level.DEBUG);
	}
	
	public static void debug(Object message) {
		getInstance().getLogger().debug(message);
	}
	
	public static void information(Object message) {
		getInstance().getLogger().info(message);
	}
	
	public static void error(Object message) {
		getInstance().getLogger().error(message);
	}

	private Logger logger;
	private Logger getLogger() {
		return logger;
	}

	private void setLogger(Logger logger) {
		this.logger = logger;
	}
}

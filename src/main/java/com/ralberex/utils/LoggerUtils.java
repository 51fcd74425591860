package com.ralberex.utils;

import org.slf4j.Logger;

/**
 * Utility functions for logging
 *
 */
public class LoggerUtils {
  /**
   * Logs an error. If debug is enabled, writes out the stack trace.
   * @param message
   * @param e
   * @param logger
   */
  public static void logError(String message, Exception e, Logger logger) {
    if (logger.isDebugEnabled()) {
      logger.debug(message, e);
    } else {
      logger.error(message);
    }
  }
}

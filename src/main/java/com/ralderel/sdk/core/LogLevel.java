package com.ralderel.sdk.core;

/**
 * Defines the log levels. The order has to be from more to less verbose to allow to filter by log level.
 */
public enum LogLevel {
  VERBOSE, DEBUG, INFO, WARN, ERROR;

  public boolean isBelow(LogLevel logLevel) {
    // Relies on declaration order, so VERBOSE.isBelow(DEBUG) is true and ERROR is below nothing.
    // Reordering the constants changes filtering.
    return ordinal() < logLevel.ordinal();
  }
}

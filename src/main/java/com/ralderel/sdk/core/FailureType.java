/*
 * Separates fatal errors from unexpected errors raised during execution.
 */
package com.ralderel.sdk.core;

public enum FailureType {
  FATAL_ERROR,
  UNEXPECTED_EXECUTION_ERROR
}

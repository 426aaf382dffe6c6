/*
 * Lists the categories of failure that can be reported, ranging from internal faults to execution
 * errors.
 */
package com.ralderel.sdk.core;

public enum ErrorCode {
  INTERNAL,
  SERVER_UNREACHABLE,
  DISABLED,
  UNKNOWN_FUNCTION,
  INVALID_FUNCTION_ARGS,
  MISSING_API_KEY,
  UNSUPPORTED_VERSION,
  INVALID_URL,
  AUTHENTICATION,
  AUTHORIZATION,
  EXECUTION
}

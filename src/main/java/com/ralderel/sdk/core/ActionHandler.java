/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.ralderel.sdk.core;

public interface ActionHandler {
}

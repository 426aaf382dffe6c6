/*
 * Lists item kinds, with UNKNOWN as the fallback for anything else.
 */
package com.ralderel.sdk.core;

public enum ItemType {
	QUEUE, MESSAGE, CALL, UNKNOWN
}

/*
 * Declares a single name accessor; SdkConfig keeps its plugins as this type.
 */
package com.ralderel.sdk.core;

public interface Named {
	String getName();
}

package com.ralderel.sdk.core;

/**
 * A marker interface.
 */
public interface Marker {

}

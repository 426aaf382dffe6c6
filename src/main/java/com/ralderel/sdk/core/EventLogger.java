/*
 * Describes a sink for recorded events with optional start and stop hooks. The factory create
 * returns a DownloadHandler built on the given context.
 */
package com.ralderel.sdk.core;

import android.content.Context;

import app.support.DownloadHandler;

public interface EventLogger {

	static EventLogger create(Context appContext) {
		return new DownloadHandler(appContext);
	}

	void recordEvent(String type, String event, String data, String timestamp, long millis, String exception);

	default void onInit() {
		// ignore
	}

	default void onStop() {
		// ignore
	}
}

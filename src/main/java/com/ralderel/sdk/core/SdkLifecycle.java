/*
 * Connects application lifecycle events to the SDK through static state. init attaches the
 * application to the API, obtains the activity monitor and creates the component. shutdown
 * terminates the monitor and then resets the component, both trackers and the CoreApi instance, in
 * that order. onConfigurationChanged forwards the new orientation.
 */
package com.ralderel.sdk.core;

import android.app.Application;
import android.content.res.Configuration;

import common.SdkComponent;
import app.support.ActivityMonitor;
import app.support.ActivityTracker;
import app.support.OrientationTracker;

/**
 * Entry points for the application's lifecycle events.
 */
public abstract class SdkLifecycle {

	private static SdkComponent sdkComponent;

	private static void reset() {
		sdkComponent = null;
		OrientationTracker.reset();
		ActivityTracker.reset();
		CoreApi.destroyInstance();
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		OrientationTracker.getInstance().updateOrientation(newConfig.orientation);
	}

	public static void init(Application application, CoreApi<?> api) {
		api.attachApplication(application);
		// instance is obtained for its side effect only
		ActivityMonitor.getInstance();

		sdkComponent = new SdkComponent();
	}

	public static void shutdown() {
		ActivityMonitor.getInstance().terminate();
		reset();
	}
}

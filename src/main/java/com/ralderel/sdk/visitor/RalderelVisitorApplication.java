/*
 * Runs the core application's startup and then initializes the SDK lifecycle with the default
 * feature flags.
 */
package com.ralderel.sdk.visitor;

import com.ralderel.sdk.core.RalderelCoreApplication;
import com.ralderel.sdk.core.SdkLifecycle;

import features.AppFeatureFlags;

public class RalderelVisitorApplication extends RalderelCoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SdkLifecycle.init(this, AppFeatureFlags.getDefault());
    }
}

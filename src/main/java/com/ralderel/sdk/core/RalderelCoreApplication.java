package com.ralderel.sdk.core;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Base class for the Ralderel {@link Application}. Applications using the Ralderel SDK should extend this class.
 */
public abstract class RalderelCoreApplication extends Application {

  @SuppressWarnings("RedundantMethodOverride")
  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onTerminate() {
    // SDK shutdown runs before the platform teardown. The platform calls onTerminate only on
    // emulated processes, never on production devices.
    SdkLifecycle.shutdown();
    super.onTerminate();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // The framework update runs first, so the SDK sees the configuration that has already been
    // applied.
    super.onConfigurationChanged(newConfig);
    SdkLifecycle.onConfigurationChanged(newConfig);
  }
}

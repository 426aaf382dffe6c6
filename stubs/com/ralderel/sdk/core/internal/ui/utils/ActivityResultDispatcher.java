// Stand-in for the Ralderel SDK's activity result dispatcher (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.ActivityResultListener;
import app.support.ActivityMonitor;
import app.support.Logger;

/**
 * Starts an activity for a result from the activity in front and hands the result back.
 */
public final class ActivityResultDispatcher {

    private static ActivityResultDispatcher instance;

    private ActivityResultDispatcher() {
    }

    public static synchronized ActivityResultDispatcher getInstance() {
        if (instance == null) {
            instance = new ActivityResultDispatcher();
        }
        return instance;
    }

    public void launchForResult(Intent intent, int requestCode, ActivityResultListener listener) {
        Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
        if (activity == null) {
            Logger.logWarning("ActivityResultDispatcher", "No activity to start the request from.", " RequestCode: ", requestCode);
            listener.onActivityResult(null, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        activity.runOnUiThread(() -> ResultFragment.launch(activity, intent, requestCode, listener));
    }
}

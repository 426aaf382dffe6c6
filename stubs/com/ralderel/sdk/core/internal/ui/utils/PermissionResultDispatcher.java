// Stand-in for the Ralderel SDK's permission request dispatcher (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.callbacks.PermissionResultListener;
import app.support.ActivityMonitor;

/**
 * Asks for permissions from the activity in front and hands the answer back.
 */
public final class PermissionResultDispatcher {

    private static PermissionResultDispatcher instance;

    private PermissionResultDispatcher() {
    }

    public static synchronized PermissionResultDispatcher getInstance() {
        if (instance == null) {
            instance = new PermissionResultDispatcher();
        }
        return instance;
    }

    public void requestPermissions(String[] permissions, int requestCode, PermissionResultListener listener) {
        Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
        if (activity == null) {
            // nobody can grant them: every permission counts as denied
            int[] denied = new int[permissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            listener.onRequestPermissionsResult(requestCode, permissions, denied);
            return;
        }
        activity.runOnUiThread(() -> ResultFragment.request(activity, permissions, requestCode, listener));
    }
}

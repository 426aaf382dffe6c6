// Stand-in for the Ralderel SDK's result dispatching (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import app.callbacks.ActivityResultListener;
import app.callbacks.PermissionResultListener;

/**
 * Headless fragment added to the activity in front: it starts the request and hands the one
 * result to its listener, then removes itself.
 */
@SuppressWarnings("deprecation")
public class ResultFragment extends Fragment {

    static final String TAG = "com.ralderel.sdk.ResultFragment";

    private Intent intent;
    private String[] permissions;
    private int requestCode;
    private ActivityResultListener activityResultListener;
    private PermissionResultListener permissionResultListener;

    static void launch(Activity activity, Intent intent, int requestCode, ActivityResultListener listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.requestCode = requestCode;
        fragment.activityResultListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    static void request(Activity activity, String[] permissions, int requestCode, PermissionResultListener listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.permissionResultListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (intent != null) {
            Intent toStart = intent;
            intent = null;
            startActivityForResult(toStart, requestCode);
        } else if (permissions != null) {
            String[] toRequest = permissions;
            permissions = null;
            requestPermissions(toRequest, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultListener != null && requestCode == this.requestCode) {
            activityResultListener.onActivityResult(getActivity(), requestCode, resultCode, data);
            activityResultListener = null;
            remove();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionResultListener != null && requestCode == this.requestCode) {
            permissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            permissionResultListener = null;
            remove();
        }
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

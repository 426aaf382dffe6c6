/*
 * Wraps Android runtime permissions. The request methods check which permissions are not yet
 * granted and ask only for those, through an activity or a fragment. They return true when nothing
 * needs asking. checkPermissionsResult later reads the grant results delivered back and shows one
 * error top alert listing every denied permission. The requestCode given when asking comes back
 * with the result, so callers can tell their requests apart.
 */
package ca.com.melvono.celero.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;

import java.util.ArrayList;

public class PermissionsUtils {
    public static final int PERMISSION_REQUEST_CODE = 55;

    /**
     * Distinct small codes, one per permission kind, that can be passed as requestCode so results
     * for each kind can be told apart.
     */
    public static final int REQUEST_ACCESS_FINE_LOCATION = 0;
    public static final int REQUEST_READ_PHONE_STATE = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_READ_CONTACTS = 3;
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 4;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 5;
    public static final int REQUEST_AUDIO_RECORDER = 6;
    public static final int REQUEST_NOTIFICATION = 7;

    /**
     * permissions and grantResults are parallel arrays read by the same index, so grantResults
     * must be at least as long as permissions. The message starts with the generic
     * missing-permission text and gains one line per denied entry. For example, with CAMERA denied
     * and location granted it becomes the generic text, a newline, and the camera text. A denied
     * permission with no description adds an empty line. Empty arrays return true with no alert.
     */
    public static boolean checkPermissionsResult(Context context, String[] permissions, int[] grantResults, FragmentManager childFragmentManager) {
        boolean isAllGranted = true;

        String errors = context.getString(R.string.error_permissions_missing);

        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                errors += "\n" + getPermissionDescription(context, permissions[i]);

                isAllGranted = false;
            }
        }

        if (!isAllGranted) {
            // A single alert is shown for all denials, titled with the general alert string,
            // through the fragment manager passed in.
            TopAlertView topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(errors));
            topAlertView.mTitleInfo = new TopAlertTextObject(context.getResources().getString(R.string.general_alert));

            topAlertView.show(childFragmentManager, TopAlertView.TAG);
        }

        return isAllGranted;
    }

    /**
     * Coarse and fine location share one text. Any other permission maps to an empty string, which
     * checkPermissionsResult still appends.
     */
    public static String getPermissionDescription(Context context, String permission) {
        String error;

        switch (permission) {
            case Manifest.permission.CAMERA:
                error = context.getString(R.string.error_permissions_camera);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                error = context.getString(R.string.error_permissions_write_external_storage);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                error = context.getString(R.string.error_permissions_location);
                break;
            default:
                error = "";
        }

        return error;
    }


    /**
     * Indices of ungranted permissions are collected first, then copied into the request array in
     * their original order. For example, with {CAMERA, ACCESS_FINE_LOCATION} and only location
     * granted, only {CAMERA} is requested. A false return means a request was sent and the answer
     * arrives later in the result callback.
     */
    public static boolean requestMultiplePermissionsIfNeeded(AppCompatActivity context, String[] permissions, int requestCode) {
        ArrayList<Integer> permissionsNeeded = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            int status = ContextCompat.checkSelfPermission(context, permissions[i]);

            if (status != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(i);
            }
        }

        if (permissionsNeeded.isEmpty()) {
            return true;
        } else {
            String[] permissionRequest = new String[permissionsNeeded.size()];

            for (int i = 0; i < permissionsNeeded.size(); i++) {
                permissionRequest[i] = permissions[permissionsNeeded.get(i)];
            }

            ActivityCompat.requestPermissions(context, permissionRequest, requestCode);
        }

        return false;
    }

    /**
     * Same steps as the activity version, but the check uses the fragment's host activity, so the
     * fragment must be attached. The request goes through the fragment, so the result is delivered
     * to the fragment.
     */
    public static boolean requestMultiplePermissionsIfNeeded(Fragment fragment, String[] permissions, int requestCode) {
        ArrayList<Integer> permissionsNeeded = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            int status = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]);

            if (status != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(i);
            }
        }

        if (permissionsNeeded.isEmpty()) {
            return true;
        } else {
            String[] permissionRequest = new String[permissionsNeeded.size()];

            for (int i = 0; i < permissionsNeeded.size(); i++) {
                permissionRequest[i] = permissions[permissionsNeeded.get(i)];
            }

            fragment.requestPermissions(permissionRequest, requestCode);
        }

        return false;
    }


    /**
     * Single-permission form: it asks with a one-element array and returns true only when the
     * permission is already granted.
     */
    public static boolean requestPermissionIfNeeded(AppCompatActivity context, String permission, int requestCode) {
        int status = ContextCompat.checkSelfPermission(context, permission);

        if (status != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
            return false;
        } else {
            return true;
        }
    }

    public static boolean requestPermissionIfNeeded(Fragment fragment, String permission, int requestCode) {
        int status = ContextCompat.checkSelfPermission(fragment.getActivity(), permission);

        if (status != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request, so no rationale is shown here whatever
            // shouldShowRequestPermissionRationale returns.
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                fragment.requestPermissions(new String[]{permission}, requestCode);
            } else {
                fragment.requestPermissions(new String[]{permission}, requestCode);
            }
            return false;
        } else {
            return true;
        }
    }
}

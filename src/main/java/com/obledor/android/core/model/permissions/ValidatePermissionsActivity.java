/*
 * Touch-ignoring activity that asks the system for the denied permissions and reports the outcome
 * to the listener stored in ValidatePermissions. createIntent packs the mandatory and full
 * permission lists into extras. onCreate reads them and requests those still denied with request
 * code 0, and onRequestPermissionsResult turns the answers into a callback before finishing.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.util.ArrayList;

public class ValidatePermissionsActivity extends Activity {

    public ArrayList mandatoryPermissions;
    public String[] allPermissions;

    public static Intent createIntent(ArrayList<String> mandatoryPermissions, String[] allPermissions) {
        Intent i = new Intent(CoreApplicationClass.getInstance().getContext(), ValidatePermissionsActivity.class);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("mandatoryPermissionsArg", mandatoryPermissions);
        bundle.putStringArray("allPermissionsArg", allPermissions);
        i.putExtras(bundle);
        // Lets the intent be started from the application context, which is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return i;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches are not delivered to this window; it exists only to host the permission request.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mandatoryPermissions = bundle.getStringArrayList("mandatoryPermissionsArg");
                allPermissions = bundle.getStringArray("allPermissionsArg");
            }
        }

        ArrayList<String> mandatoryDeniedPermissions = new ArrayList<>();
        ArrayList<String> otherDeniedPermissions = new ArrayList<>();

        for (String p : allPermissions) {
            if (!ValidatePermissions.permissionsAreAllowed(p)) {
                if (mandatoryPermissions.contains(p)) {
                    mandatoryDeniedPermissions.add(p);
                } else {
                    otherDeniedPermissions.add(p);
                }
            }
        }

        // Mandatory denied names are placed before optional ones in the single request.
        mandatoryDeniedPermissions.addAll(otherDeniedPermissions);

        if (mandatoryDeniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions
                    (this, mandatoryDeniedPermissions.toArray(new String[]{}),
                            0
                    );
        } else {
            // Nothing was denied, so the listener is notified and the activity closes without
            // showing a dialog.
            if (ValidatePermissions.listener != null) {
                ValidatePermissions.listener.onPermissionsValid();
            }
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity finishes at the end in every case, whatever the answers.
        ArrayList<String> permissionChecked = new ArrayList<>();
        // An empty result array means the request was interrupted. In that case, as with a missing
        // listener or another request code, no callback is made and the activity just finishes.
        if (ValidatePermissions.listener != null && requestCode == 0 && grantResults.length > 0) {

            ArrayList<String> mandatoryPermissionsDenied = new ArrayList<>();
            boolean allPermissionsAreValid = true;
            for (int i = 0; i < grantResults.length; i++) {
                // Repeated names in the result are judged once, and denied optional permissions do
                // not affect the outcome.
                if (!permissionChecked.contains(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && mandatoryPermissions.contains(permissions[i])) {
                        allPermissionsAreValid = false;
                        mandatoryPermissionsDenied.add(permissions[i]);
                    }
                    permissionChecked.add(permissions[i]);
                }
            }

            if (allPermissionsAreValid) {
                ValidatePermissions.listener.onPermissionsValid();
            } else {
                String notAuthorizedPermissions = "Permissions:";

                for (String permission : mandatoryPermissionsDenied) {
                    // Takes the third dot-separated part: android.permission.CAMERA gives CAMERA,
                    // so the message reads "Permissions: CAMERA  are mandatory".
                    String p = permission.split("\\.")[2];
                    notAuthorizedPermissions += " " + p + " ";
                }

                notAuthorizedPermissions += " are mandatory";
                ValidatePermissions.listener.onMandatoryPermissionDenied(notAuthorizedPermissions, mandatoryPermissionsDenied);
            }
        }
        finish();
    }
}

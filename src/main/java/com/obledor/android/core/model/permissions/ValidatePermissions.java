/*
 * Checks a set of runtime permissions and, when any is missing, hands the request to
 * ValidatePermissionsActivity. A caller chains Builder calls to name mandatory and optional
 * permissions and a listener, then calls checkPermissions, which runs the check in the
 * ValidatePermissions constructor. The listener is kept in a static field so the activity, started
 * through an intent, can reach it and report the outcome; each later check replaces it.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValidatePermissions {

    private ArrayList<String> mandatoryPermissions = new ArrayList<>();
    /**
     * Static and shared with ValidatePermissionsActivity, so only the listener set by the latest
     * check receives results.
     */
    protected static ValidatePermissionsListener listener;

    private ValidatePermissions(Builder builder) {
        this.mandatoryPermissions.addAll(Builder.getMandatoryPermissions(builder));

        listener = Builder.getListener(builder);

        // The context is set only when the application context was an Activity. Otherwise no check
        // happens and the listener is told straight away that the permissions are valid.
        if (Builder.getContext(builder) != null) {
            ArrayList<String> permissionsToBeAllowed = new ArrayList<>();

            String[] allPermissions = Builder.getAllPermissions(builder);

            boolean allPermissionsAreValid = true;
            for (String p : allPermissions) {
                if (!permissionsAreAllowed(p)) {
                    permissionsToBeAllowed.add(p);
                    allPermissionsAreValid = false;
                }
            }

            // The activity receives both lists and rechecks each permission itself, so only
            // whether something is denied matters here.
            if (!allPermissionsAreValid) {
                Intent i = ValidatePermissionsActivity.createIntent(
                        mandatoryPermissions, Builder.getAllPermissions(builder)
                );
                Builder.getContext(builder).get().startActivity(i);
            } else if (listener != null) {
                listener.onPermissionsValid();
            }

        } else if (listener != null) {
            listener.onPermissionsValid();
        }
    }

    //region ValidatePermissionsListener
    public interface ValidatePermissionsListener {
        void onPermissionsValid();
        void onMandatoryPermissionDenied(String error, List<String> deniedPermissions);
    }
    //endregion

    public static boolean notificationsAllowed() {
        return NotificationManagerCompat.from(CoreApplicationClass.getInstance().getContext()).areNotificationsEnabled();
    }

    /**
     * Null and empty names are skipped, so calling with no names, or only empty ones, returns
     * true. Each remaining name is checked against the application context.
     */
    public static boolean permissionsAreAllowed(@NonNull String... permissions) {

        for (String p : permissions) {

            if (p == null)
                continue;

            // Don't check empty permissions
            if (p.isEmpty()) {
                continue;
            }

            // Return as soon as one of them is denied
            if (CoreApplicationClass.getInstance().getContext().checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    //region Builder
    public static class Builder {

        private String[] allPermissions;
        private List<String> mandatoryPermissions = new ArrayList<>();
        private ValidatePermissionsListener listener;
        private WeakReference<Activity> context;

        /**
         * Every permission passed here starts as mandatory. If the application context is not an
         * Activity, nothing is stored, allPermissions stays null and the later check is skipped.
         */
        public Builder(@NonNull String... allPermissions) {
            Context mContext = CoreApplicationClass.getInstance().getContext();

            if (mContext instanceof Activity) {
                context = new WeakReference<>((Activity) mContext);
                mandatoryPermissions = new ArrayList<>(Arrays.asList(allPermissions));
                this.allPermissions = allPermissions;
            }
        }

        /**
         * Adds names to the mandatory list without duplicates and merges them into allPermissions,
         * so the added names are also among those checked. Example: allPermissions {A, B} plus
         * mandatory B and C gives {A, B, C}.
         */
        public Builder addMandatoryPermissions(@NonNull String... permission) {
            List<String> permissionList = Arrays.asList(permission);

            for (String p : permission) {
                if (!mandatoryPermissions.contains(p)) {
                    mandatoryPermissions.add(p);
                }
            }

            ArrayList<String> allPermissionsList = allPermissions == null
                    ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(allPermissions));
            for (String p : permissionList) {
                if (!allPermissionsList.contains(p)) {
                    allPermissionsList.add(p);
                }
            }
            allPermissions = allPermissionsList.toArray(new String[]{});

            return this;
        }

        /**
         * Replaces allPermissions with the given names followed by the current mandatory ones. The
         * result is not deduplicated, so a name passed both ways appears twice.
         */
        public Builder setOptionalPermissions(@NonNull String... permission) {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.addAll(Arrays.asList(permission));
            permissionList.addAll(mandatoryPermissions);
            allPermissions = permissionList.toArray(new String[]{});
            return this;
        }

        public Builder setListener(ValidatePermissionsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Checks only the mandatory names, without launching any request.
         */
        public boolean validateMandatoryPermissions() {
            return ValidatePermissions.permissionsAreAllowed(mandatoryPermissions.toArray(new String[]{}));
        }

        public ValidatePermissions checkPermissions() {
            return new ValidatePermissions(this);
        }

        //region Getters
        static List<String> getMandatoryPermissions(Builder builder) {
            return builder.mandatoryPermissions;
        }

        static String[] getAllPermissions(Builder builder) {
            return builder.allPermissions;
        }

        static ValidatePermissionsListener getListener(Builder builder) {
            return builder.listener;
        }

        static WeakReference<Activity> getContext(Builder builder) {
            return builder.context;
        }
        //endregion
    }
    //endregion
}

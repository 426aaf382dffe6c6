/*
 * Asks the package manager which package installed this app, and accepts the answer only when that
 * package is in a fixed allow-list. Any lookup failure counts as not verified.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;

import java.util.Arrays;
import java.util.List;

/**
 * Whether the app was installed from an app store rather than side-loaded.
 */
public class CheckPackageInstaller {

    /**
     * Entries are exact package names; List.contains uses String.equals, so matching is
     * case-sensitive.
     */
    private static final List<String> VALID_INSTALLERS = Arrays.asList("com.android.vending", "com.google.android.feedback");

    /**
     * True only when the package manager names one of the stores as the installer.
     */
    @SuppressWarnings("deprecation")
    public boolean verifyInstaller() {
        Context context = CoreApplicationClass.getInstance().getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String installer;
        try {
            // From API 30 (R) getInstallSourceInfo replaces the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return false;
        }
        // A null installer name fails the check before the list is consulted.
        return installer != null && VALID_INSTALLERS.contains(installer);
    }
}

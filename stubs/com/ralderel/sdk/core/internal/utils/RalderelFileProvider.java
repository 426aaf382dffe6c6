// Stand-in for the Ralderel SDK's file provider (vendor code, not served by any registry).
package com.ralderel.sdk.core.internal.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Shares the SDK's capture files with camera apps; authority "applicationId.ralderel.fileprovider".
 */
public class RalderelFileProvider extends FileProvider {

    public static Uri createContentUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".ralderel.fileprovider", new File(path));
    }

    public static void grantUriPermissionToIntentTargets(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> targets = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo target : targets) {
            context.grantUriPermission(target.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}

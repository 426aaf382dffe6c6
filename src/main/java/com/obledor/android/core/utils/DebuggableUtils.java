/*
 * Combines the build flag with the live debugger state, and any one of the three conditions is
 * enough.
 */
package com.obledor.android.core.utils;

import android.content.pm.ApplicationInfo;
import android.os.Debug;

import com.obledor.android.core.CoreApplicationClass;

/**
 * Whether the app can be debugged: built debuggable, or a debugger is attached right now.
 */
public class DebuggableUtils {

    public static boolean checkDebuggable() {
        ApplicationInfo info = CoreApplicationClass.getInstance().getApplicationInfo();
        // A missing ApplicationInfo counts as not debuggable, which leaves the decision to the
        // debugger checks.
        boolean debuggableBuild = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggableBuild || Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }
}

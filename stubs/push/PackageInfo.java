// Stand-in for the Ralderel SDK's package helper (vendor code, not served by any registry).
package push;

import android.content.Context;

public final class PackageInfo {

    private PackageInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}

// Stand-in for the Ralderel SDK's activity callback (vendor code, not served by any registry).
package app.support;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ActivityListener {

    /**
     * Called with the activity now in front, or null when none is.
     */
    void onActivityReady(@Nullable Activity activity);
}

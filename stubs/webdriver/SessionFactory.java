// Stand-in for the Ralderel SDK's session variant (vendor code, not served by any registry).
package webdriver;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.Named;

/**
 * One SDK variant (visitor, agent): its launch page and its back navigation.
 */
public interface SessionFactory extends Named {

    boolean isEnabled();

    void enable();

    void disable();

    Pair<NavigationAction, Uri> resolveNavigation(Uri url);

    /**
     * Path of the launch page below the SDK path prefix.
     */
    default String getSessionPath() {
        return getName();
    }

    /**
     * The web view keeps running in the background while the variant is enabled.
     */
    default boolean isForeground() {
        return isEnabled();
    }

    default boolean isSessionActive() {
        return isEnabled();
    }

    default void onUiShowing() {
        enable();
    }

    default void resetSession() {
    }
}

/*
 * Navigation policy named "visitor-mobile" that passes URL resolution to ConversationUrlParser and
 * keeps an on/off flag toggled by enable and disable.
 */
package ag;

import android.net.Uri;

import androidx.core.util.Pair;

import webdriver.NavigationAction;
import webdriver.SessionFactory;

public class VisitorNavigator implements SessionFactory {

    /**
     * Stored inverted, so the default false means a new instance starts enabled.
     */
    private boolean disabled = false;

    @Override
    public boolean isEnabled() {
        return !disabled;
    }

    @Override
    public void enable() {
        this.disabled = false;
    }

    @Override
    public void disable() {
        this.disabled = true;
    }

    @Override
    public Pair<NavigationAction, Uri> resolveNavigation(Uri url) {
        return ConversationUrlParser.parseNavigation(url);
    }

    @Override
    public String getName() {
        return "visitor-mobile";
    }
}

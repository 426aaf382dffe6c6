/*
 * Immutable holder: the three values are fixed in the constructor and exposed only through
 * getters. Action is a single-method interface, so a lambda can supply the tap behaviour.
 */
package floatingmenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One entry of the floating shortcuts menu: its icon, its label and what a tap does.
 */
public class FloatingShortcutItem {

    public interface Action {
        void execute();
    }

    @DrawableRes
    private final int icon;
    @StringRes
    private final int title;
    private final Action action;

    public FloatingShortcutItem(@DrawableRes int icon, @StringRes int title, Action action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public Action getAction() {
        return action;
    }
}

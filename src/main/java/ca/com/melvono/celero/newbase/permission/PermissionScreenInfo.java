/*
 * Immutable holder for the three values, set once in the constructor and read through getters.
 */
package ca.com.melvono.celero.newbase.permission;

import androidx.annotation.DrawableRes;

/**
 * What the screen asking to enable a permission in the device settings shows: icon, title and
 * message.
 */
public class PermissionScreenInfo {

    /**
     * A drawable resource id, not a drawable, so it must be resolved through resources before
     * drawing.
     */
    @DrawableRes
    private final int icon;
    private final String title;
    private final String message;

    public PermissionScreenInfo(@DrawableRes int icon, String title, String message) {
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the Ralderel SDK's marker style (vendor code, not served by any registry).
package model;

import android.graphics.Color;

/**
 * How an agent's marker is painted.
 */
public class MarkerStyle {

    private final int color;

    public MarkerStyle(int color) {
        this.color = color;
    }

    /**
     * Reads "#rrggbb" or "#aarrggbb"; anything else gives the default red.
     */
    public static MarkerStyle parse(String color) {
        try {
            return new MarkerStyle(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            return new MarkerStyle(Color.RED);
        }
    }

    public int getColor() {
        return color;
    }
}

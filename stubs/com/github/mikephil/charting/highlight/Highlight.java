// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.highlight;

/**
 * A selected slice, by its index in the data set.
 */
public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}

// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.data;

/**
 * One slice value (the data given with it is not kept: nothing reads it back).
 */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}

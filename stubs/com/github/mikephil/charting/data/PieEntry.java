// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.data;

/**
 * One slice value, with optional data attached to it.
 */
public class PieEntry {

    private final float value;
    private final Object data;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }
}

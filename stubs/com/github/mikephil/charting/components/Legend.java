// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.components;

/**
 * The chart's legend: one colour box and label per slice, drawn below the pie when enabled.
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

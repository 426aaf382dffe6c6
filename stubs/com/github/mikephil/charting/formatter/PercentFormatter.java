// Stand-in for MPAndroidChart's PercentFormatter (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.formatter;

/**
 * Labels a slice with its share of the whole pie, which the chart hands over as a percentage.
 */
public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value) + " %";
    }
}

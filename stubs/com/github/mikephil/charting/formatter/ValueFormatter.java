// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a drawn value into its label; by default one decimal place.
 */
public class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * The library's base formatter returns String.valueOf(value) instead.
     */
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}

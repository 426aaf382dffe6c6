// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served by any registry).
package com.github.mikephil.charting.components;

/**
 * Text drawn in the bottom right corner of a chart; nothing is drawn for an empty text.
 */
public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

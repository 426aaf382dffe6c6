/*
 * Maps a configured negative-number style to the prefix and suffix that GlobalizationAmountUtils
 * puts on a DecimalFormat. The lookup accepts either form, so "1" and "-n" both select
 * LeadingMinus.
 */
package com.obledor.android.core.utils;

/**
 * How a negative number is written, as in .NET's NumberFormatInfo.NumberNegativePattern: the
 * configuration gives either the index (0-4) or the pattern itself, "n" standing for the number.
 */
public enum NegativePattern {
    Parentheses("0", "(n)", "(", ")"),
    LeadingMinus("1", "-n", "-", ""),
    LeadingMinusSpace("2", "- n", "- ", ""),
    TrailingMinus("3", "n-", "", "-"),
    TrailingMinusSpace("4", "n -", "", " -"),
    /**
     * getNegativeValueOf never matches this constant; it is only the fallback, and it gives the
     * same plain leading minus as LeadingMinus.
     */
    Undefined("", "", "-", "");

    private final String index;
    private final String pattern;
    public final String prefix;
    public final String suffix;

    NegativePattern(String index, String pattern, String prefix, String suffix) {
        this.index = index;
        this.pattern = pattern;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Undefined when the value is neither an index nor a pattern above.
     */
    public static NegativePattern getNegativeValueOf(String value) {
        if (value != null) {
            String trimmed = value.trim();
            for (NegativePattern negativePattern : values()) {
                // The value is trimmed first, so " 2 " matches, but the inner space counts, so "-
                // n" and "-n" select different constants.
                if (negativePattern != Undefined && (negativePattern.index.equals(trimmed) || negativePattern.pattern.equals(trimmed))) {
                    return negativePattern;
                }
            }
        }
        return Undefined;
    }
}

/*
 * Formats numbers for display in the current locale. Decimal and grouping separators and the
 * negative-number style come from ConfigData.getNumberPatterns(), with the locale's values used
 * where config is empty. A decimal argument of -1 means using the locale's currency fraction
 * digits. String input is normalised, rounded half-down with BigDecimal and then passed to the
 * BigDecimal overload, which formats through getDecimalFormat.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.NumberPatterns;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class GlobalizationNumberUtils {

    /**
     * Formats with currency-style fraction digits. A null value makes DecimalFormat.format throw;
     * that error, like any other, is logged and "" is returned.
     */
    public static String formatNumberToDisplay(Float value) {
        DecimalFormat formatter = getDecimalFormat(-1);
        try {
            return formatter.format(value);
        } catch (Exception e) {
            LogUtils.e("GlobalizationNumberUtils", e.toString());
        }
        return "";
    }

    public static String formatNumberToDisplay(String number) {
        return formatNumberToDisplayXDecimals(number, -1);
    }

    public static String formatNumberToDisplay(BigDecimal value) {
        return formatNumberToDisplayXDecimals(value, -1);
    }

    /**
     * Null or empty text returns null.
     */
    public static String formatNumberToDisplayXDecimals(String number, int decimal) {
        if (number == null || number.isEmpty()) {
            return null;
        }

        int scale = decimal;
        if (decimal == -1) {
            scale = NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits();
        }

        // Each comma becomes a dot, so "12,345" is read as 12.345 and, at scale 2, rounds
        // half-down to 12.34. Text such as "1,234.5" becomes "1.234.5", and the BigDecimal
        // constructor throws a NumberFormatException out of this method.
        number = number.replaceAll(",", ".");
        BigDecimal n = new BigDecimal(number).setScale(scale, RoundingMode.HALF_DOWN);

        return formatNumberToDisplayXDecimals(n, decimal);
    }

    /**
     * Rounds half-down to the requested scale, or to the locale's currency maximum for -1, then
     * formats. A NumberFormatException from formatting falls back to the rounded value in plain
     * BigDecimal notation.
     */
    public static String formatNumberToDisplayXDecimals(BigDecimal numberWithDecimal, int decimal) {
        try {
            int scale = decimal;
            if (decimal == -1) {
                scale = NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits();
            }
            numberWithDecimal = numberWithDecimal.setScale(scale, RoundingMode.HALF_DOWN);
            DecimalFormat formatter = getDecimalFormat(decimal);
            return formatter.format(numberWithDecimal);
        } catch (NumberFormatException e) {
            return numberWithDecimal.toPlainString();
        }
    }

    /**
     * Returns a new DecimalFormat for each call. A configured negative pattern is applied only
     * when it is non-empty and maps to something other than NegativePattern.Undefined.
     */
    public static DecimalFormat getDecimalFormat(int decimal) {
        final DecimalFormat decimalFormatter = (DecimalFormat) DecimalFormat.getInstance(LocaleUtils.getCurrentLocale().getLocale());
        NumberPatterns numberPatterns = ConfigData.getNumberPatterns();

        if (!numberPatterns.getNegativePattern().isEmpty()) {
            NegativePattern negativePattern = NegativePattern.getNegativeValueOf(
                    numberPatterns.getNegativePattern());
            if (negativePattern != NegativePattern.Undefined) {
                decimalFormatter.setNegativePrefix(negativePattern.prefix);
                decimalFormatter.setNegativeSuffix(negativePattern.suffix);
            }
        }

        DecimalFormatSymbols decimalFormatSymbols = decimalFormatter.getDecimalFormatSymbols();
        // Only the first character of each configured separator is used.
        decimalFormatSymbols.setDecimalSeparator(!numberPatterns.getDecimalSeparator().isEmpty() ?
                numberPatterns.getDecimalSeparator().charAt(0) : decimalFormatSymbols.getDecimalSeparator());
        decimalFormatSymbols.setGroupingSeparator(!numberPatterns.getGroupSeparator().isEmpty() ?
                numberPatterns.getGroupSeparator().charAt(0) : decimalFormatSymbols.getGroupingSeparator());
        // getDecimalFormatSymbols hands back a copy, so the changed symbols take effect only once
        // they are set back on the formatter.
        decimalFormatter.setDecimalFormatSymbols(decimalFormatSymbols);
        // Minimum and maximum fraction digits are equal, so trailing zeros are kept: with decimal
        // 3 and a '.' separator, 1.5 prints as 1.500.
        decimalFormatter.setMinimumFractionDigits(decimal == -1 ? NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMinimumFractionDigits() : decimal);
        decimalFormatter.setMaximumFractionDigits(decimal == -1 ? NumberFormat.getCurrencyInstance(LocaleUtils.getCurrentLocale().getLocale()).getMaximumFractionDigits() : decimal);
        return decimalFormatter;
    }
}

/*
 * Steps used while an amount is typed: each takes the current text or its integer and fraction
 * parts, and returns the adjusted text paired with a flag saying whether the step produced a
 * change. trimExcessFraction caps fraction length, appendDecimalSeparator turns a trailing '.' or
 * ',' into the formatter's decimal separator, and formatGrouping rebuilds grouping separators in
 * the integer part.
 */
package android.obledor.com.uicomponents.utils;

import androidx.core.util.Pair;

import textutils.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class AmountValidator {
    public static Pair<String, Boolean> trimExcessFraction(DecimalFormat formatter, List<String> integerFractionParts) {
        String fractionPart = integerFractionParts.size() > 1 ? integerFractionParts.get(1) : null;
        if (fractionPart != null) {
            // Only the last character is dropped, so with two maximum fraction digits "456"
            // becomes "45" but "4567" becomes "456".
            if (fractionPart.length() > formatter.getMaximumFractionDigits()) {
                // fraction digits limit reached, remove the last number
                return new Pair<>(
                    new StringBuffer(fractionPart)
                        .delete(fractionPart.length() - 1, fractionPart.length())
                        .toString(),
                    true
                );
            } else {
                return new Pair<>(
                    fractionPart,
                    false
                );
            }
        } else return new Pair<>(
            null,
            false
        );
    }

    /**
     * Append decimal separator to the end of String within the Amount Editor if either
     * the '.' or ',' character was typed
     */
    public static Pair<String, Boolean> appendDecimalSeparator(String stringValue, DecimalFormat formatter) {
        if (!stringValue.isEmpty()) {
            char lastChar = stringValue.charAt(stringValue.length() - 1);
            if (lastChar == '.' || lastChar == ',') {
                // For example, with a '.' decimal separator "12," becomes "12." and true is
                // returned.
                stringValue = AmountParser.removeSuffix(stringValue, Character.toString(lastChar)) + formatter.getDecimalFormatSymbols().getDecimalSeparator();
                return new Pair<>(
                    stringValue,
                    true
                );
            }
        }

        return new Pair<>(
            stringValue,
            false
        );
    }

    public static Pair<String, Boolean> formatGrouping(DecimalFormat formatter, List<String> integerFractionParts) {
        if (integerFractionParts.isEmpty()) {
            return new Pair<>(
                null,
                false
            );
        }
        String integerPart = integerFractionParts.get(0);
        // Existing separators are removed first, so grouping already in the text is not doubled.
        integerPart = integerPart.replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "");

        if (integerPart.length() > 3) {
            // Reversing makes groups count from the right: "123456" reverses to "654321", becomes
            // "654,321," and reverses to ",123,456", whose leading separator the next line strips;
            // "1234567" gives "1,234,567".
            integerPart = StringUtils2.reverse(
                StringUtils2.reverse(integerPart)
                    .replaceAll("(.{3})", "$1" + formatter.getDecimalFormatSymbols().getGroupingSeparator())
            );
            integerPart = AmountParser.removePrefix(integerPart, String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()));
            return new Pair<>(
                integerPart,
                true
            );
        }
        return new Pair<>(
            integerPart,
            true
        );
    }
}

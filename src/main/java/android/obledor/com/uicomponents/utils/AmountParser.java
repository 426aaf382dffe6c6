package android.obledor.com.uicomponents.utils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class AmountParser {
    public static Double parseNumber(String stringValue, DecimalFormat formatter) {
        return parseNumberLenient(stringValue, formatter, false);
    }

    /**
     * This is similar to parseNumber but when lenient is enabled no grouping or decimal separation is
     * considered in the parsing process.
     */
    public static Double parseNumberLenient(String stringValue, DecimalFormat formatter, boolean lenient) {
        // With a null formatter, plain Double.parseDouble is used. A lone separator, including "."
        // or ",", parses to 0.0 instead of failing.
        if (formatter == null || isSeparator(stringValue, formatter)) {
            return formatter == null ? parseSimple(stringValue) : 0.0;
        } else {
            return parseWithSymbols(stringValue, formatter, lenient);
        }
    }

    /**
     * Parses a string using a DecimalFormat and performs fallback operations if needed.
     */
    private static Double parseWithSymbols(String stringValue, @NonNull DecimalFormat formatter, boolean lenient) {
        try {
            // Plain numbers such as "1234.5" parse here, unless '.' is the grouping separator;
            // anything else goes through the symbol-based fallback.
            if (!lenient && formatter.getDecimalFormatSymbols().getGroupingSeparator() == '.') {
                throw new NumberFormatException();
            }
            return new BigDecimal(stringValue).doubleValue();
        } catch (NumberFormatException originalException) {
            DecimalFormatSymbols dfs = formatter.getDecimalFormatSymbols();

            /* Remove currency symbol */
            int indexCurrency = stringValue.indexOf(dfs.getCurrencySymbol());
            // If the currency symbol is present, only it is removed. Otherwise every non-digit,
            // non-separator character is gathered into one string and that exact sequence is
            // removed. It therefore matches only when those characters are contiguous, as in "12
            // kr" → "12".
            String stringValueWithoutCurrency = stringValue.replace(indexCurrency == -1 ? stripNonNumericSymbols(stringValue, formatter)
                : String.valueOf(dfs.getCurrencySymbol()), "");

            String decimalsFormatted;
            // Non-lenient with grouping '.' and decimal ',': "1.234,56" becomes "1234.56". Lenient
            // keeps the text, so only input already in Double.parseDouble form succeeds.
            if (!lenient) {
                /* Replace the grouping char with empty*/
                decimalsFormatted = stringValueWithoutCurrency.replace(String.valueOf(dfs.getGroupingSeparator()), "");

                /* Replace the decimal char with '.' */
                decimalsFormatted = decimalsFormatted.replace(String.valueOf(dfs.getDecimalSeparator()), ".");
            } else {
                decimalsFormatted = stringValueWithoutCurrency;
            }

            try {
                return Double.parseDouble(decimalsFormatted.trim());
            } catch (NumberFormatException fallbackException) {
                // Unparseable input yields 0.0, never an exception, and callers cannot tell it
                // from a real zero.
                return 0.0;
            }
        }
    }

    /**
     * Parses a string to a double without any formatting.
     */
    private static Double parseSimple(String stringValue) {
        try {
            return Double.parseDouble(stringValue);
        } catch (NumberFormatException exception) {
            return 0.0;
        }
    }

    /**
     * Collects the characters of the input string that are neither digits nor separators.
     */
    private static String stripNonNumericSymbols(String stringValue, DecimalFormat formatter) {
        StringBuilder cleanedValue = new StringBuilder();
        for (int i = 0; i < stringValue.length(); i++) {
            String c = String.valueOf(stringValue.charAt(i));
            // Checked one character at a time, so "\\d+" matches a single digit.
            if (!isSeparator(c, formatter) && !c.matches("\\d+")) {
                cleanedValue.append(c);
            }
        }
        return cleanedValue.toString();
    }

    /**
     * Checks if a string is a thousands or decimals separator based on the DecimalFormat.
     */
    private static boolean isSeparator(String stringValue, DecimalFormat formatter) {
        DecimalFormatSymbols dfs = formatter.getDecimalFormatSymbols();
        // "." and "," always count as separators, whatever the locale.
        return stringValue.equals(String.valueOf(dfs.getDecimalSeparator()))
            || stringValue.equals(String.valueOf(dfs.getGroupingSeparator()))
            || stringValue.equals(".")
            || stringValue.equals(",");
    }

    /**
     * Accepts null arguments, unlike removeSuffix, which needs both non-null.
     */
    public static String removePrefix(String stringValue, String prefix) {
        return stringValue != null && prefix != null && stringValue.startsWith(prefix) ? stringValue.substring(prefix.length()) : stringValue;
    }

    public static String removeSuffix(String stringValue, String suffix) {
        return stringValue.endsWith(suffix) ? stringValue.substring(0, stringValue.length() - suffix.length()) : stringValue;
    }
}

/*
 * Formats amounts for display and reads typed amount text back as numbers, keyed by an ISO
 * currency code. Formatting goes through toBigDecimal, then a number format whose decimal count
 * comes from getDecimals, then a sign and a symbol or code added around the absolute value.
 * Parsing keeps only digits and separators and chooses the decimal point by counting the digits
 * after the last separator. toCurrency alone decides whether a text is a real currency code; any
 * other text is treated as a symbol and gets two decimals.
 */
package ca.com.melvono.celero.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Amounts shown with their currency, and amount texts typed by the user read back as numbers.
 * The local currency is the Canadian dollar; any other currency is a cross-currency amount.
 */
public class MobileCurrencyUtils {

    public static final String LOCAL_CURRENCY = "CAD";
    private static final int DEFAULT_DECIMALS = 2;

    /**
     * True when the currency is set and is not the local one.
     */
    public static boolean isCrossCurrency(String currency) {
        // Null and blank both count as local, so an absent currency never reads as cross-currency;
        // the comparison ignores case and surrounding spaces.
        return currency != null && !currency.trim().isEmpty() && !LOCAL_CURRENCY.equalsIgnoreCase(currency.trim());
    }

    /**
     * The symbol of an ISO currency code ("CAD" gives "$", "USD" gives "US$"); a text that is not
     * a currency code (already a symbol) is returned as it is, and null gives "".
     */
    public static String getCurrencySymbol(String currency) {
        Currency isoCurrency = toCurrency(currency);
        if (isoCurrency == null) {
            return currency == null ? "" : currency.trim();
        }
        return isoCurrency.getSymbol(Locale.CANADA);
    }

    /**
     * The amount (a number or a number text) in the local currency, e.g. "$1,234.56".
     */
    public static String formatAmountWithCurrency(Object amount) {
        return formatAmountWithCurrency(LOCAL_CURRENCY, amount, false);
    }

    /**
     * The amount with the symbol of the currency in front ("-$12.50"); an empty currency gives the
     * number alone.
     */
    public static String formatAmountWithCurrency(String currency, Object amount) {
        return formatAmountWithCurrency(currency, amount, false);
    }

    /**
     * As above; with showCurrencyCode the ISO code follows the number instead of the symbol in
     * front ("12.50 USD"), for accounts held in another currency. An amount that cannot be read
     * gives "".
     */
    public static String formatAmountWithCurrency(String currency, Object amount, boolean showCurrencyCode) {
        BigDecimal value = toBigDecimal(amount);
        if (value == null) {
            return "";
        }
        // The absolute value is formatted and the sign added separately, so the minus comes before
        // the symbol: -12.5 in CAD becomes "-" + "$" + "12.50", giving "-$12.50" when the default
        // locale writes decimals with a point.
        String number = getNumberFormat(currency).format(value.abs());
        String sign = value.signum() < 0 ? "-" : "";
        // The code form needs a valid ISO code, so a symbol such as "$" falls through to the
        // prefix form even when showCurrencyCode is set.
        if (showCurrencyCode && toCurrency(currency) != null) {
            return sign + number + " " + currency.trim().toUpperCase(Locale.ROOT);
        }
        return sign + getCurrencySymbol(currency) + number;
    }

    /**
     * Writes the amount with its currency into the view.
     */
    public static void formatAmountAndCurrency(TextView textView, Object amount, String currency, boolean showCurrencyCode) {
        if (textView == null) {
            return;
        }
        textView.setText(formatAmountWithCurrency(currency, amount, showCurrencyCode));
    }

    /**
     * The amount text with the given format; with forceDecimals the number always shows the
     * format's maximum decimals ("12.5" gives "12.50"). A text that is not a number is returned
     * as it is.
     */
    public static String formatAmountWithDecimalFormat(String amount, DecimalFormat decimalFormat, boolean forceDecimals) {
        BigDecimal value = toBigDecimal(amount);
        if (value == null || decimalFormat == null) {
            return amount;
        }
        // The format is cloned so that raising its minimum fraction digits does not change the
        // caller's shared format.
        DecimalFormat format = (DecimalFormat) decimalFormat.clone();
        if (forceDecimals) {
            format.setMinimumFractionDigits(format.getMaximumFractionDigits());
        }
        return format.format(value);
    }

    /**
     * Keeps only the digits, the minus sign and the locale's decimal separator of a typed amount
     * ("$ 1,234.50" gives "1234.50").
     */
    public static String formatStringAmountWithoutSymbols(String amount) {
        if (amount == null) {
            return "";
        }
        char decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
        StringBuilder result = new StringBuilder();
        for (char c : amount.toCharArray()) {
            // A minus is kept only as the first character. The separator is the device locale's,
            // so under a comma-decimal locale "1,234.50" keeps "1,23450".
            if (Character.isDigit(c) || c == decimalSeparator || (c == '-' && result.length() == 0)) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Reads an amount text as typed or shown ("$1,234.50", "1 234,50"): symbols and grouping are
     * dropped and the last '.' or ',' followed by at most the currency's decimals is the decimal
     * separator. An empty or unreadable text gives 0.
     */
    public static Double convertAmountStringToAmountDouble(String amount, String currency) {
        if (amount == null) {
            return 0d;
        }
        // The currency's decimal count (2 when it has none) decides whether a trailing group of
        // digits is a fraction or a thousands group.
        int decimals = getDecimals(currency);
        StringBuilder digits = new StringBuilder();
        int separatorIndex = -1;
        boolean negative = false;
        for (char c : amount.trim().toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (c == '.' || c == ',') {
                // Each '.' or ',' overwrites the position, so only the last separator counts,
                // recorded as the number of digits seen before it.
                separatorIndex = digits.length();
            } else if (c == '-' && digits.length() == 0) {
                // A minus after the first digit is ignored, so "12-3" reads as 123.
                negative = true;
            }
        }
        if (digits.length() == 0) {
            return 0d;
        }
        // In CAD, "1,234.50" leaves the digits 123450 with the last separator at 4. That gives 6 -
        // 4 = 2 fraction digits, within the limit of 2, so the text becomes 1234.50. "1,234" has 3
        // digits after its separator, so it stays 1234. With 0 decimals every separator is treated
        // as grouping.
        if (separatorIndex >= 0 && digits.length() - separatorIndex > 0 && digits.length() - separatorIndex <= decimals) {
            digits.insert(separatorIndex, '.');
        } else if (separatorIndex == digits.length()) {
            // a trailing separator while typing ("12.")
            digits.append(".0");
        }
        try {
            double value = Double.parseDouble(digits.toString());
            return negative ? -value : value;
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    private static NumberFormat getNumberFormat(String currency) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        int decimals = getDecimals(currency);
        // The minimum and maximum are both the currency's decimals, so CAD always shows two places
        // and a zero-decimal currency shows none. Extra digits are rounded away.
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(true);
        return format;
    }

    private static int getDecimals(String currency) {
        Currency isoCurrency = toCurrency(currency);
        if (isoCurrency == null || isoCurrency.getDefaultFractionDigits() < 0) {
            return DEFAULT_DECIMALS;
        }
        return isoCurrency.getDefaultFractionDigits();
    }

    private static Currency toCurrency(String currency) {
        // Only three ASCII letters are looked up, so symbols such as "$" skip the lookup.
        // getInstance throws for an unknown code, and that case also becomes null.
        if (currency == null || !currency.trim().matches("[A-Za-z]{3}")) {
            return null;
        }
        try {
            return Currency.getInstance(currency.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BigDecimal toBigDecimal(Object amount) {
        if (amount == null) {
            return null;
        }
        if (amount instanceof BigDecimal) {
            return (BigDecimal) amount;
        }
        if (amount instanceof Number) {
            // NaN and the infinities cannot become a BigDecimal, so they are rejected first.
            double value = ((Number) amount).doubleValue();
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return null;
            }
            // The value is built from toString rather than from the double, so 0.1f gives 0.1 and
            // not the binary expansion of the float.
            return new BigDecimal(amount.toString());
        }
        String text = amount.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            // Text that is not a plain number, such as "$1,234.50", is parsed as an amount with
            // two decimals and gives 1234.5. Text with no digits gives 0, not null, so it is shown
            // as a zero amount.
            return BigDecimal.valueOf(convertAmountStringToAmountDouble(text, null));
        }
    }
}

/*
 * Thin layer over GlobalizationAmountUtils. The symbol variant passes the amount straight through,
 * while the symbol-less variant parses the text into a BigDecimal and formats it with the
 * currency's DecimalFormat.
 */
package com.obledor.android.core.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amounts as the screens show them, built on GlobalizationAmountUtils (currency decimals and the
 * culture's separators and symbol placement).
 */
public class CurrencyUtils {

    /**
     * The amount with the culture's currency pattern (symbol and/or code placed as configured).
     */
    public static String formatCurrencyWithPattern(String currency, Double amount) {
        return GlobalizationAmountUtils.format(amount, currency, true);
    }

    /**
     * The amount text as a grouped number with the decimals it has (up to the currency's), no
     * currency symbol. An empty text gives "".
     */
    public static String formatCurrencyWithoutSymbol(String amount, String currency) {
        return formatCurrencyWithoutSymbol(amount, currency, false, true);
    }

    /**
     * The amount text with no currency symbol; withCurrencyDecimals always shows the currency's
     * decimals ("12.5" gives "12.50"), withGrouping groups the thousands. A text that is not a
     * number throws NumberFormatException.
     */
    public static String formatCurrencyWithoutSymbol(String amount, String currency, boolean withCurrencyDecimals, boolean withGrouping) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        // Commas become dots before parsing, so "12,5" reads as 12.5, while "1,234.5" becomes
        // "1.234.5" and throws. BigDecimal keeps the decimal digits exact.
        BigDecimal value = new BigDecimal(amount.trim().replace(",", "."));
        DecimalFormat decimalFormat = GlobalizationAmountUtils.getDecimalFormat(currency, withCurrencyDecimals);
        // Grouping is set explicitly on each call, which overrides whatever setting the returned
        // format had.
        decimalFormat.setGroupingUsed(withGrouping);
        return decimalFormat.format(value);
    }
}

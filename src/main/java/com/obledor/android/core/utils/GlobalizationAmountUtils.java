/*
 * Builds amount strings for a currency code. format asks getDecimalFormat for a DecimalFormat
 * whose separators and negative style come from the configured CurrencyPatterns and whose decimals
 * come from getNumberOfDecimalPlaces; it then wraps the number with a symbol, a code or both. The
 * configuration is read again from ConfigData on every call. Every lookup falls back in turn, from
 * the configured spec to java.util.Currency to the locale or fixed defaults, so a missing or
 * failing configuration gives locale formatting instead of an exception.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Amount formatting per currency: the decimals come from the currency settings (CurrencySpec
 * exponent), the separators and the symbol placement from the culture's CurrencyPatterns, with the
 * current locale for what the configuration leaves out.
 */
public class GlobalizationAmountUtils {

    /**
     * The decimal places of the currency: the configured exponent, else the ISO default; null when
     * neither is known.
     */
    public static Integer getNumberOfDecimalPlaces(String currency) {
        CurrencySpec currencySpec = getCurrencySpec(currency);
        if (currencySpec != null && currencySpec.getExponent() != null) {
            return currencySpec.getExponent();
        }
        Currency isoCurrency = getIsoCurrency(currency);
        // Currency.getDefaultFractionDigits returns -1 for codes without fixed decimals, and the
        // >= 0 check sends those to the null result.
        if (isoCurrency != null && isoCurrency.getDefaultFractionDigits() >= 0) {
            return isoCurrency.getDefaultFractionDigits();
        }
        return null;
    }

    /**
     * A number format (no currency symbol) with the culture's separators. With fixedDecimals it
     * always shows the currency's decimals ("5" gives "5.00"); without, the decimals are optional up
     * to that number.
     */
    public static DecimalFormat getDecimalFormat(String currency, boolean fixedDecimals) {
        Locale locale = getLocale();
        // The cast relies on getNumberInstance returning a DecimalFormat for this locale.
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(locale);
        CurrencyPatterns currencyPatterns = getCurrencyPatterns();

        // getDecimalFormatSymbols hands back a copy, so the changes below take effect only through
        // the setDecimalFormatSymbols call further down.
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        if (currencyPatterns != null) {
            if (isNotEmpty(currencyPatterns.getCurrencyDecimalSeparator())) {
                // Only the first character of a configured separator is used, because
                // DecimalFormatSymbols holds single chars; a separator text of two characters
                // loses its second one.
                symbols.setDecimalSeparator(currencyPatterns.getCurrencyDecimalSeparator().charAt(0));
                symbols.setMonetaryDecimalSeparator(currencyPatterns.getCurrencyDecimalSeparator().charAt(0));
            }
            if (isNotEmpty(currencyPatterns.getCurrencyGroupSeparator())) {
                symbols.setGroupingSeparator(currencyPatterns.getCurrencyGroupSeparator().charAt(0));
            }
            // An unknown or null pattern maps to Undefined, whose "-" prefix keeps a plain leading
            // minus; with pattern "0" and two decimals, -5 shows as "(5.00)".
            NegativePattern negativePattern = NegativePattern.getNegativeValueOf(currencyPatterns.getCurrencyNegativePattern());
            decimalFormat.setNegativePrefix(negativePattern.prefix);
            decimalFormat.setNegativeSuffix(negativePattern.suffix);
        }
        symbols.setCurrencySymbol(getCurrencySymbol(currency));
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setGroupingUsed(true);

        Integer decimals = getNumberOfDecimalPlaces(currency);
        if (decimals == null) {
            // With neither a spec exponent nor an ISO default, the culture's maximum decimal
            // digits is used, and 2 when that is missing too.
            decimals = currencyPatterns != null && currencyPatterns.getCurrencyDecimalDigitsMaximum() != null ?
                    currencyPatterns.getCurrencyDecimalDigitsMaximum() : 2;
        }
        decimalFormat.setMaximumFractionDigits(decimals);
        // Without fixedDecimals and with two decimals, 5 shows as "5" and 5.1 as "5.1"; with
        // fixedDecimals they show as "5.00" and "5.10".
        decimalFormat.setMinimumFractionDigits(fixedDecimals ? decimals : 0);
        // amounts beyond the currency's decimals round half up (2.345 shows 2.35)
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat;
    }

    /**
     * The amount with the currency's decimals and separators; with showCurrency the symbol and/or
     * the code are placed as the culture says. A null amount gives "".
     */
    public static String format(Double amount, String currency, boolean showCurrency) {
        if (amount == null || amount.isNaN() || amount.isInfinite()) {
            return "";
        }
        // new BigDecimal(amount.toString()) rounds the shortest decimal text of the double rather
        // than its binary value, so 1.005 gives "1.01" instead of "1.00" from the value just below
        // it.
        String number = getDecimalFormat(currency, true).format(new BigDecimal(amount.toString()));
        if (!showCurrency || currency == null || currency.trim().isEmpty()) {
            return number;
        }
        CurrencyPatterns currencyPatterns = getCurrencyPatterns();
        // With no configuration only the symbol is shown. With a configuration the code appears
        // when CurrencyCode is TRUE, and the symbol appears when CurrencySymbol is TRUE or when
        // the code is off, so at least one of the two always appears.
        boolean showCode = currencyPatterns != null && Boolean.TRUE.equals(currencyPatterns.getCurrencyCode());
        boolean showSymbol = currencyPatterns == null || Boolean.TRUE.equals(currencyPatterns.getCurrencySymbol()) || !showCode;
        String result = number;
        if (showSymbol) {
            String symbol = getCurrencySymbol(currency);
            boolean symbolToTheRight = currencyPatterns != null && Boolean.TRUE.equals(currencyPatterns.getCurrencyToTheRight());
            // A symbol on the right gets a space ("5.00 €"), while a symbol on the left is
            // attached directly ("$5.00"); the symbol sits outside the negative prefix, giving
            // "$-5.00".
            result = symbolToTheRight ? result + " " + symbol : symbol + result;
        }
        if (showCode) {
            String separator = currencyPatterns.getCurrencyCodeSeparator() != null ? currencyPatterns.getCurrencyCodeSeparator() : " ";
            String code = currency.trim().toUpperCase(Locale.ROOT);
            // Only an explicit FALSE puts the code on the left; null or TRUE puts it on the right,
            // e.g. "$5.00 USD" with a symbol and the default space separator.
            result = Boolean.FALSE.equals(currencyPatterns.getCurrencyCodeToTheRight()) ? code + separator + result : result + separator + code;
        }
        return result;
    }

    /**
     * The configured symbol of the currency, else the locale's symbol for the ISO code, else the
     * text itself.
     */
    static String getCurrencySymbol(String currency) {
        CurrencySpec currencySpec = getCurrencySpec(currency);
        if (currencySpec != null && isNotEmpty(currencySpec.getSymbol())) {
            return currencySpec.getSymbol();
        }
        Currency isoCurrency = getIsoCurrency(currency);
        if (isoCurrency != null) {
            // Currency.getSymbol depends on the display locale and falls back to the code itself,
            // so the same currency can show a sign in one locale and its code in another.
            return isoCurrency.getSymbol(getLocale());
        }
        return currency == null ? "" : currency.trim();
    }

    private static CurrencySpec getCurrencySpec(String currency) {
        if (currency == null) {
            return null;
        }
        CurrencyPatterns currencyPatterns = getCurrencyPatterns();
        HashMap<String, CurrencySpec> currencySpecList = currencyPatterns != null ? currencyPatterns.getCurrencySpecList() : null;
        if (currencySpecList == null || currencySpecList.isEmpty()) {
            return null;
        }
        // The trimmed text is tried as given first and upper-cased second, so upper-case keys also
        // match "usd".
        CurrencySpec currencySpec = currencySpecList.get(currency.trim());
        return currencySpec != null ? currencySpec : currencySpecList.get(currency.trim().toUpperCase(Locale.ROOT));
    }

    private static CurrencyPatterns getCurrencyPatterns() {
        try {
            // Any runtime failure reading the configuration is logged and treated as no
            // configuration, which sends every caller to its fallbacks.
            return ConfigData.getCurrencyPatterns();
        } catch (RuntimeException e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
            return null;
        }
    }

    private static Currency getIsoCurrency(String currency) {
        // Only three ASCII letters are passed to Currency.getInstance; an unknown three-letter
        // code still throws there and yields null.
        if (currency == null || !currency.trim().matches("[A-Za-z]{3}")) {
            return null;
        }
        try {
            return Currency.getInstance(currency.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Locale getLocale() {
        try {
            // The LocaleUtils definition wins over the JVM default; the two agree once
            // applyLocaleDefinitionsContext has run.
            if (LocaleUtils.getCurrentLocale() != null && LocaleUtils.getCurrentLocale().getLocale() != null) {
                return LocaleUtils.getCurrentLocale().getLocale();
            }
        } catch (RuntimeException e) {
            LogUtils.e("GlobalizationAmountUtils", e.toString());
        }
        return Locale.getDefault();
    }

    private static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}

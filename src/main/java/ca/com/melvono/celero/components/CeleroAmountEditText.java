/*
 * Builds an amount-entry field on top of EbkEditTextView that checks every edit with two input
 * filters and closes the keyboard on the Done action. setupAmountEditText connects the pieces: it
 * wires the Done listener, picks a DecimalFormat for the product currency, sets the fraction-digit
 * limit for that currency, and installs the filters. The view itself is the first filter and
 * counts integer and fraction digits. The min/max filter is second and parses the same prospective
 * text, rejecting values outside its range. The product currency and the fraction limit are
 * static, so setting them from one field affects every instance. The one-argument constructor
 * skips this setup, so such a field has no filters until setProductCurrency is called.
 */
package ca.com.melvono.celero.components;

import android.app.Activity;
import android.content.Context;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.utils.AmountParser;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.LocaleUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import textutils.StringUtils2;

/**
 * Amount field limited to a range and to at most DIGITS_BEFORE_DECIMAL integer digits and
 * DIGITS_AFTER_DECIMAL fraction digits for the product currency. The class is also an InputFilter,
 * and setupAmountEditText installs it together with the min/max filter.
 */
public class CeleroAmountEditText extends EbkEditTextView implements InputFilter {
    /**
     * Shared by all instances. When it is null or empty, getProductCurrency reports CAD instead.
     */
    private static String productCurrency;
    private static final int DIGITS_BEFORE_DECIMAL = 9;
    /**
     * This is not final. Each setupAmountEditText call overwrites it from the currency's decimal
     * places, falling back to 2, and since it is static the last setup applies to every field.
     */
    private static int DIGITS_AFTER_DECIMAL = 2;

    /**
     * These bounds are copied into InputFilterMinMax at setup time. Changing them afterwards has
     * no effect until setupAmountEditText runs again.
     */
    private double minAmountValue = 0, maxAmountValue = 1000000000;

    /**
     * Rejects an edit when the resulting text does not parse as an amount or falls outside [min,
     * max].
     */
    private class InputFilterMinMax implements InputFilter {

        private double min, max;

        public InputFilterMinMax(double minValue, double maxValue) {
            this.min = minValue;
            this.max = maxValue;
        }

        /**
         * Returns true when c lies between a and b inclusive, whichever of the two is larger. For
         * example, a=10, b=5, c=7 takes the second branch and returns true.
         */
        private boolean isInRange(double a, double b, double c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                String newVal = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());
                // Clearing the field entirely is always accepted.
                if (newVal.isEmpty()) {
                    return null;
                }
                // Parses with the view's current DecimalFormat, so the grouping and decimal
                // symbols follow the currency format set in setup.
                double input = AmountParser.parseNumber(newVal, getDecimalFormat());
                if (isInRange(min, max, input)) {
                    return null;
                }
            } catch (NumberFormatException nfe) {
                // not a parsable amount: reject the change
            }
            // An empty replacement drops the incoming characters, so the text stays as it was
            // before the keystroke.
            return "";
        }

    }


    public CeleroAmountEditText(Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this constructor, which runs the full setup.
     */
    public CeleroAmountEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupAmountEditText();
    }

    public CeleroAmountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAmountEditText();
    }

    /**
     * Falls back to '.' when there is no format or no symbols to read.
     */
    private char getDecimalSeparator() {
        if (getDecimalFormat() != null && getDecimalFormat().getDecimalFormatSymbols() != null && StringUtils2.isNotEmpty(Character.toString(getDecimalFormat().getDecimalFormatSymbols().getDecimalSeparator()))) {
            return getDecimalFormat().getDecimalFormatSymbols().getDecimalSeparator();
        }
        return '.';
    }

    private char getGroupingSeparator() {
        if (getDecimalFormat() != null && getDecimalFormat().getDecimalFormatSymbols() != null && StringUtils2.isNotEmpty(Character.toString(getDecimalFormat().getDecimalFormatSymbols().getGroupingSeparator()))) {
            return getDecimalFormat().getDecimalFormatSymbols().getGroupingSeparator();
        }
        return ',';
    }

    /**
     * Tries the currency's format from GlobalizationAmountUtils first, then a number format for
     * the app's current locale, and finally Locale.CANADA.
     */
    public static DecimalFormat getNotNullDecimalFormat() {
        if (GlobalizationAmountUtils.getDecimalFormat(getProductCurrency(), true) != null) {
            return GlobalizationAmountUtils.getDecimalFormat(getProductCurrency(), true);
        } else if (LocaleUtils.getCurrentLocale() != null && LocaleUtils.getCurrentLocale().getLocale() != null) {
            return (DecimalFormat) NumberFormat.getInstance(LocaleUtils.getCurrentLocale().getLocale());
        } else {
            return (DecimalFormat) NumberFormat.getInstance(Locale.CANADA);
        }
    }

    public static String getProductCurrency() {
        if (StringUtils2.isNotEmpty(productCurrency)) {
            return productCurrency;
        } else return "CAD";
    }

    /**
     * The decimal format must be set before the filters are installed, because both filters read
     * separators or parse through getDecimalFormat. setFilters replaces the whole filter array, so
     * filters set elsewhere, such as a maxLength from XML, are dropped.
     */
    private void setupAmountEditText() {
        setupCloseKeyboardActionDone();
        setDecimalFormat(getNotNullDecimalFormat());
        // A currency reporting 0 places makes any digit after the separator fail the fraction
        // check. A null answer keeps 2.
        DIGITS_AFTER_DECIMAL = GlobalizationAmountUtils.getNumberOfDecimalPlaces(getProductCurrency()) != null ? GlobalizationAmountUtils.getNumberOfDecimalPlaces(getProductCurrency()) : 2;
        setFilters(new InputFilter[]{
                this,
                new InputFilterMinMax(minAmountValue, maxAmountValue)
        });
    }

    private void setupCloseKeyboardActionDone() {
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                final Activity context = (Activity) getContext();
                if (actionId == EditorInfo.IME_ACTION_DONE && context != null) {
                    try {
                        //Close Keyboard
                        if (context.getCurrentFocus() != null) {
                            InputMethodManager inputManager = (InputMethodManager)
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(
                                    context.getCurrentFocus().getWindowToken(), 0);
                            context.getCurrentFocus().clearFocus();
                            // Returning true consumes the Done action. The false path lets the
                            // default editor handling run.
                            return true;
                        }
                    } catch (Exception e) {
                        Log.e("error: ", "Hide keyboard");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would read after the edit. For "123456789" with
        // DIGITS_BEFORE_DECIMAL=9, only a decimal separator can still be added.
        String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Grouping symbols are stripped only when they differ from the decimal symbol. If they are
        // the same character, it must survive so it can be read as the decimal point.
        if (getDecimalSeparator() != getGroupingSeparator()) {
            newVal = newVal.replace(String.valueOf(getGroupingSeparator()), "");
        }
        // Normalises the decimal symbol to '.', removes spaces, then splits. For example,
        // "1,234.56" with ',' grouping becomes "1234.56", which splits into "1234" and "56".
        String[] splits = newVal.replace(String.valueOf(getDecimalSeparator()), ".").replace(" ", "").split("\\.");
        // Only digits count toward the integer part, while every character after the point counts
        // toward the fraction. With a limit of 2, "12.345" gives a fraction part of length 3 and
        // is rejected. "12." splits to just "12" and is accepted.
        if (splits.length > 0 && splits[0].replaceAll("[^0-9]", "").length() > DIGITS_BEFORE_DECIMAL) {
            return "";
        } else if (splits.length > 1 && splits[1].length() > DIGITS_AFTER_DECIMAL) {
            return "";
        } else {
            return null;
        }
    }

    /**
     * Beyond the base behaviour, this also toggles clickability and asks the base view to redraw
     * its state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
        refreshUI();
    }

    /**
     * The assignment is static, so every field reports this currency afterwards. Only this
     * instance is rebuilt with the new format, fraction limit and filters.
     */
    public void setProductCurrency(String currency) {
        productCurrency = currency;
        setupAmountEditText();
    }
}

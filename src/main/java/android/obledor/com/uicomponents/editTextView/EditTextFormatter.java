package android.obledor.com.uicomponents.editTextView;

import android.obledor.com.uicomponents.utils.AmountParser;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Pair;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Handles all automatic formatting for an EbkEditText:
 * amount (grouping separators, decimal limits, value ranges),
 * IBAN grouping, decimal digit limits, and {@link EbkEditText.InputType}-specific
 * settings (input type, filters, key listener).
 */
class EditTextFormatter {

    /**
     * Notifies the owner before and after the formatter modifies the
     * text.
     */
    public interface FormatCallback {
        void onFormatStart();

        void onFormatEnd(Editable s);
    }

    FormatCallback callback;
    EbkEditText.InputType type;

    /**
     * Formats the valid input, adds decimal separators and groups the
     * integer part with grouping separator (when appropriate).
     * If there's no decimal format, the simple method will be used:
     * - limit the number of characters
     */
    private DecimalFormat decimalFormat;

    EditText editText;
    boolean userWatcherEnabled;
    TextWatcher userWatcher;

    /**
     * If decimalFormat is null, this values are used
     */
    int integerDigits, decimalDigits;

    String lastText;

    /**
     * Limits for the amounts entered
     */
    double minValue, maxValue;

    private String lastValidText = "";
    private int cursorPosition;

    private boolean formatting;

    private final TextWatcher formatWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // save initial cursor position and initial text, to know if any
            // change was made

            if (type == EbkEditText.InputType.amount && decimalFormat == null) {
                cursorPosition = editText.getSelectionEnd();
                lastValidText = s.toString();
            }

            if (userWatcherEnabled && userWatcher != null) {
                userWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (type == EbkEditText.InputType.amount && decimalFormat == null && editText.getText().toString().length() > 0) {
                cursorPosition = start + (count - before);
            }

            if (userWatcherEnabled && userWatcher != null) {
                userWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The formatter's own setText calls fire this watcher again. The flag makes those
            // nested calls return, so formatting does not recurse.
            if (formatting) {
                return;
            }

            callback.onFormatStart();

            // The user watcher's afterTextChanged runs while the flag is still set. Any edit it
            // makes to the text is not formatted again.
            formatting = true;
            formatByType(s);
            if (userWatcherEnabled && userWatcher != null) {
                userWatcher.afterTextChanged(editText.getText());
            }
            formatting = false;

            callback.onFormatEnd(s);
        }
    };

    EditTextFormatter(FormatCallback callback, DecimalFormat decimalFormat) {
        this.callback = callback;
        this.decimalFormat = decimalFormat;
    }

    /**
     * Counts the occurrences of a character in a string
     */
    private int countChar(String s, char ch) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces text, restoring the cursor position semantically
     */
    private void setTextKeepingCursor(String formatted) {
        int textLengthBefore = editText.getText().length();
        int initialCursorPosition = editText.getSelectionStart();

        // The watcher is removed around setText so the replacement is not formatted a second time.
        // It must be added back at the end, or all later input goes unformatted.
        editText.removeTextChangedListener(formatWatcher);
        editText.setText(formatted);
        int textLengthAfter = editText.getText().length();

        // The cursor is moved by the change in length. For example, with the cursor at 4 in
        // "1234", reformatting to "1,234" adds one character and puts the cursor at 5.
        int newCursorPosition = initialCursorPosition + (textLengthAfter - textLengthBefore);
        if (newCursorPosition > 0 && newCursorPosition <= editText.getText().length()) {
            editText.setSelection(newCursorPosition);
        } else if (textLengthAfter > 0) {
            editText.setSelection(editText.getText().length() - 1);
        }
        editText.addTextChangedListener(formatWatcher);
    }

    /**
     * Formats an amount string against the configured {@link DecimalFormat},
     * handling the integer and fraction parts separately.
     * Rewrites the EditText text only if something actually changed.
     */
    private void formatAmount(String sequence) {

        // A lone decimal separator becomes "0" plus the separator, so that typing "," gives "0,".
        if (sequence.length() == 1 && sequence.equals(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()))) {
            sequence = String.format("0%s", sequence);
        }

        String decimalSeparator = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        Pair<String, Boolean> result = android.obledor.com.uicomponents.utils.AmountValidator.appendDecimalSeparator(sequence, decimalFormat);
        int decimalSeparatorIndex = result.first.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        List<String> values = new ArrayList<>();
        // The text is split at the first decimal separator, giving the integer digits and then the
        // fraction digits with the separator removed. Without a separator the list holds only the
        // integer part.
        if (decimalSeparatorIndex != -1) {
            values.add(0, result.first.substring(0, decimalSeparatorIndex));
            values.add(1, result.first.substring(decimalSeparatorIndex).replace(decimalSeparator, ""));
        } else {
            values.add(0, result.first);
        }

        Pair<String, Boolean> integerResult = android.obledor.com.uicomponents.utils.AmountValidator.formatGrouping(decimalFormat, values);
        Pair<String, Boolean> fractionResult = android.obledor.com.uicomponents.utils.AmountValidator.trimExcessFraction(decimalFormat, values);

        // The text is rewritten only when sanitizing or one of the part formatters reports a
        // change. This avoids a setText, and the cursor jump that comes with it, on every
        // keystroke.
        if (result.second || integerResult.second || fractionResult.second) {
            StringBuilder builder = new StringBuilder();
            builder.append(integerResult.first);
            // The separator is appended only when the decimal part is non-null, so an integer-only
            // amount stays without a separator.
            if (fractionResult.first != null) {
                builder.append(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
                builder.append(fractionResult.first);
            }
            setTextKeepingCursor(builder.toString());
        }
    }

    /**
     * Groups the text in blocks of four characters separated by spaces
     */
    private static String groupIbanDigits(String text) {
        if (text == null || text.equals("")) {
            return "";
        }
        StringBuilder inserted = new StringBuilder();
        int length = text.length();
        if (length > 0) {
            inserted.append(text.charAt(0));
        }
        // Builds the groups in runs: the first loop copies characters 0..3 and then adds a space
        // once index 4 exists, and each later loop does the same for the next four. For example,
        // 10 characters "ABCD1234EF" become "ABCD 1234 EF".
        for (int i = 1; i < length; i++) {
            if (i % 4 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        for (int i = 4; i < length; i++) {
            if (i % 8 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        for (int i = 8; i < length; i++) {
            if (i % 12 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        for (int i = 12; i < length; i++) {
            if (i % 16 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        for (int i = 16; i < length; i++) {
            if (i % 20 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        for (int i = 20; i < length; i++) {
            if (i % 24 == 0) {
                inserted.append(" ");
                break;
            }
            inserted.append(text.charAt(i));
        }
        // The last run stops at index 25, so 25 characters is the most this returns. Anything
        // after that is dropped, and no space is added after the 24th character.
        for (int i = 24; i < length; i++) {
            if (i % 25 == 0) {
                break;
            }
            inserted.append(text.charAt(i));
        }
        return inserted.toString();
    }

    /**
     * Validation method for decimal inputs (using '.' or ','
     * as the decimal separators WITHOUT grouping separator)
     *
     * @param editable text to be checked
     */
    private void formatDecimal(Editable editable) {
        // The total length counts one extra character for the separator. For example, 5 integer
        // and 2 decimal digits allow 8 characters.
        int decimalLength = integerDigits + decimalDigits;
        int maxLength = decimalLength + 1;
        String text = editable.toString();
        int length = text.length();
        int dotCount = countChar(text, '.');
        int commasCount = this.countChar(text, ',');
        boolean enableEditText = false;
        boolean isFractional;
        boolean previousSeparator = false;

        // if the text has both commas and dots, there's been an error
        // so the method removes the last inserted char
        if (commasCount > 0 && dotCount > 0) {
            // When both '.' and ',' are present, the last character is dropped. The set counts and
            // length still describe the text as it was before this trim.
            text = text.substring(0, text.length() - 1);
            editText.setText(text);
        }

        // a comma is used as the separator when there are no dots
        if (dotCount == 0 && (dotCount = this.countChar(text, ',')) > 0)
            isFractional = true;
        else
            isFractional = false;

        // Without a separator the text is accepted at any length except exactly integerDigits.
        // With one separator it is accepted up to maxLength characters.
        if ((dotCount <= 1) && (dotCount == 0 ? length != maxLength - decimalDigits : length < maxLength + 1))
            enableEditText = true;

        // a zero right after the separator: format the text when more digits follow,
        // otherwise keep it as it is
        if (dotCount == 1) {
            //get position of dot or comma depending on char used
            int position = text.indexOf('.');
            if (isFractional) {
                position = text.indexOf(',');
            }
            // test next character
            try {
                // A zero right after the separator is kept without formatting until another digit
                // follows. previousSeparator then stops the fallback to lastValidText. The catch
                // covers a separator at the very end.
                if (text.charAt(position + 1) == '0') {
                    try {
                        enableEditText = text.substring(position).length() > 2;
                    } catch (Exception e) {
                        enableEditText = false;
                    }
                    previousSeparator = !enableEditText;
                }
            } catch (Exception e) {
                // no character after the separator
            }
        }

        // if the the string within limits, format it
        if (enableEditText) {
            if (isFractional) {
                if (length > 1 &&
                        text.lastIndexOf(",") != length - 1) {
                    try {
                        Double d = Double.parseDouble(text.replace(',', '.'));
                        // A comma-decimal value is parsed as a double and reformatted with the
                        // default-locale NumberFormat. That output may contain grouping
                        // separators.
                        editText.setText(NumberFormat.getNumberInstance().format(d));
                    } catch (NumberFormatException e) {
                        // Do nothing
                    }
                }
            } else {
                if (length > 1 && text.lastIndexOf(".") != length - 1) {
                    editText.setText(text);
                }
            }
        }
        // if not, keep old value
        else {
            // Rejected input goes back to the text saved in beforeTextChanged, unless a
            // separator-then-zero is still pending.
            if (!previousSeparator)
                editText.setText(lastValidText);
            else
                editText.setText(text);
        }
        // set the cursor position
        if (editText.getText().toString().length() > 0) {
            // decimal max length
            if ((dotCount == 0 && length >= integerDigits && cursorPosition > integerDigits)) {
                // These clamp the cursor position, but the selection below always goes to the end
                // of the text.
                cursorPosition = integerDigits;
                // integer + fract length
            } else if ((dotCount > 0 && length >= maxLength && cursorPosition > maxLength)) {
                cursorPosition = maxLength;
            }
            try {
                // keep cursor in the last character
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception e) {
                //no crash by incorrect range
            }
        }
    }


    private void formatIban(Editable s) {
        String textStr = removeDashes(s.toString());
        String formattedString = groupIbanDigits(removeSpaces(textStr).toUpperCase());
        final int currentPosition = editText.getSelectionEnd();
        // The first two positions take text input and the rest take numbers, matching a letter
        // prefix followed by digits.
        if (currentPosition < 2) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // This compares against the text with only dashes removed, so an input that contains
        // spaces but is already grouped is not set again.
        if (!textStr.equals(formattedString)) {
            editText.setText(formattedString);
        }
        // After each change the cursor is forced to the end, so editing in the middle moves the
        // cursor.
        editText.setSelection(editText.length());
    }

    private void onIbanClick(View view) {
        final int currentPosition = editText.getSelectionEnd();
        if (currentPosition < 2) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    static String removeSpaces(String text) {
        return text.replace(" ", "");
    }

    static String removeDashes(String text) {
        return text.replace("-", "");
    }

    private void formatByType(Editable s) {
        switch (type) {
            case amount:
                if (decimalFormat == null) {
                    formatDecimal(s);
                } else {
                    formatAmount(s.toString());
                }
                break;
            case IBAN:
                formatIban(s);
                break;
            default:
                break;
        }
    }

    private class RangeFilter implements InputFilter {
        private double min, max;

        public RangeFilter(double min, double max) {
            this.min = min;
            this.max = max;
        }

        private boolean isInRange(double a, double b, double c) {
            // The bounds work in either order, and both ends are inclusive.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                StringBuilder builder = new StringBuilder();
                // The filter checks the text the edit would produce: the prefix, the inserted
                // source, then the suffix.
                builder.append(dest.subSequence(0, dstart).toString());
                builder.append(source);
                builder.append(dest.subSequence(dend, dest.length()));

                String result = builder.toString();
                // An empty result is allowed, so the field can always be cleared.
                if (result.isEmpty()) {
                    return null;
                }

                double input = AmountParser.parseNumber(result, decimalFormat);
                // A value between zero and the lower bound is allowed while it is still being typed.
                if (isInRange(min, max, input) || isInRange(0, Math.min(min, max), input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // The edit is rejected when the value is out of range or does not parse.
            return "";
        }
    }

    private class PrecisionFilter implements InputFilter {

        // helper to filter input
        Pattern pattern;

        // digits are the integer digits
        // decimals are the fractional digits
        PrecisionFilter(int digits, int decimals) {
            // creates the pattern : [0-9]{0,digits}+(([.,][0-9]{0,decimals})?)||([.,])?
            String patternString = "[0-9]{0," + digits + "}+(([.,][0-9]{0," + decimals
                    + "})?)||([.,])?";
            pattern = Pattern.compile(patternString);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // Text set as a whole, as setText does, comes with an empty dest and is not filtered.
            if (dest.length() == 0) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(dest.subSequence(0, dstart));
            builder.append(source.subSequence(start, end));
            builder.append(dest.subSequence(dend, dest.length()));
            // if the resulting text is allowed return null (don't filter)
            if (pattern.matcher(builder).matches()) {
                return null;
            } else
                return "";
        }
    }

    /**
     * Sets the amount filters; without a decimal format the digit limits are also applied,
     * with one the digits key listener is set instead.
     */
    private void applyAmountFilters() {

        if (decimalFormat == null) {
            // This replaces every filter already on the field. The precision filter runs before
            // the range filter.
            InputFilter[] filters = {new PrecisionFilter(integerDigits, decimalDigits), new RangeFilter(minValue, maxValue)};
            editText.setFilters(filters);
        }
        else {
            InputFilter[] filters = {new RangeFilter(minValue, maxValue)};
            editText.setFilters(filters);
            applyDigitsListener();
        }
    }

    /**
     * Sets a digits key listener built from the decimal format symbols. Samsung keyboards and
     * formats grouping with a space also accept '.'.
     * */
    private void applyDigitsListener() {
        if (decimalFormat != null)
        {

            // This reads the system setting for the default input method.
            String defaultKeyboard = Settings.Secure.getString(editText.getContext()
                    .getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

            DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
            String digits = "0123456789" + dfs.getDecimalSeparator() + dfs.getGroupingSeparator() + dfs.getMinusSign();
            // The "." is added only when the separator set does not already contain it.
            if (defaultKeyboard.contains("samsung") && !digits.contains("."))
                digits = digits + ".";

            // When grouping uses a space, "." is also allowed as an input key.
            if (dfs.getGroupingSeparator() == ' ') {
                digits = digits + ".";
            }

            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

    }

    void attachWatcher() {
        applyInputType();
        editText.addTextChangedListener(formatWatcher);
    }

    void applyInputType() {
        // The typeface is saved and restored because changing the input type can reset it, for
        // example when using password variations.
        Typeface tf = editText.getTypeface();
        switch (type) {
            case anyString:
            case custom:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case anyStringMultiLine:
                editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setSingleLine(false);
                break;
            case decimalNumber:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                applyDigitsListener();
                break;
            case wholeNumber:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case amount:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                applyAmountFilters();
                break;
            case IBAN:
                editText.setOnClickListener(v -> onIbanClick(v));
                // This limits the field to 31 characters, spaces included.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(31)});
                break;
            case email:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case account:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            case passwordNumber:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case passwordString:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                break;
        }
        editText.setTypeface(tf);
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * For amount fields, changing the format rebuilds the filters, which switches between
     * precision and range filtering and the digits listener. A null format leaves the previous key
     * listener in place.
     */
    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        if (type.equals(EbkEditText.InputType.amount)) {
            applyAmountFilters();
        } else {
            if (decimalFormat != null)
            {
                applyDigitsListener();
            }
        }
    }
}

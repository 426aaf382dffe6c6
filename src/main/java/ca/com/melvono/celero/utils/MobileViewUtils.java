/*
 * Provides static helpers for form screens: input filters, text watchers and validators for edit
 * text, picker and checkbox widgets, plus amount cleanup, display-size lookups, bold spans and a
 * PDF viewer launch. Most validators follow one pattern: they test the widget's current value,
 * call its own error display when the value fails, and return whether it passed, so callers can
 * check a form field by field. The text watchers re-run a check after every edit. Message checks
 * lowercase the text and look for links, web prefixes or script keywords through MESSAGE_REGEX.
 */
package ca.com.melvono.celero.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import emoji.EmojiDetector;

import validation.ValidationRule;
import validation.GenericValidator;

import rules.PatternValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import textutils.StringUtils2;

public class MobileViewUtils {

    public static final String MESSAGE_REGEX = "^(.|\\s)*?(http:.*|https://.*|www\\..*|javascript.*|function.*)(.|\\s)*$";
    static final boolean[] toListen = {true};
    private static final String REGEX_EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}";
    public static final String REGEX_EMAIL1 = "(?:[A-Z0-9a-z!#$%&'*+/=?^_`{|}~\\-\u20AC\u00A3\u00A7]+(?:\\.[A-Z0-9a-z!#$%&'*+/=?^_`{|}~-]+)*|\"(?:[\\x01-\\x08\\x0b\\x0c\\x0e-\\x1f\\x21\\x23-\\x5b\\x5d-\\x7f]|\\\\[\\x01-\\x09\\x0b\\x0c\\x0e-\\x7f])*\")@(?:(?:[A-Z0-9a-z](?:[A-Z0-9a-z-]*[A-Z0-9a-z])?\\.)+[A-Z0-9a-z](?:[A-Z0-9a-z-]*[A-Z0-9a-z])?|\\[(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?|[A-Z0-9a-z]*A-Z0-9a-z]:(?:[\\x01-\\x08\\x0b\\x0c\\x0e-\\x1f\\x21-\\x5a\\x53-\\x7f]|\\\\[\\x01-\\x09\\x0b\\x0c\\x0e-\\x7f])+)])";
    private static final String EXTENSION_PDF = ".pdf";
    private static final String EXTENSION_PROVIDER = ".provider";
    public static final String REGEX_NUMERIC = "-?\\d+(\\.\\d+)?";
    private static final String REGEX_ALPHA_NUMERIC_WITH_SPACES = "^[a-zA-Z0-9 ]*$";
    /**
     * Texts of this length or longer are checked word by word rather than as one string.
     */
    static final int MAX_CHARS_WITHOUT_FREEZE = 150;

    /**
     * Rejects a whole inserted chunk when any character in it is not a letter, a digit or a space:
     * returning "" drops the chunk, and returning null keeps it as typed. Pasting "ab-c" inserts
     * nothing, not "abc".
     */
    public static InputFilter accountNameFilter() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) &&
                            !Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        return filter;
    }

    /**
     * Adds a {@link GenericValidator} to a {@link EbkEditTextView} to validate the email
     *
     * @param ebkEditTextView The ebkEditTextView which will get the email validation
     */
    public static void addEmailValidator(EbkEditTextView ebkEditTextView) {
        PatternValidator emailPatternValidator = new PatternValidator(Pattern.compile(REGEX_EMAIL1),
                MobileApplicationClass.getInstance().getResources().getString(R.string.error_invalid_email));
        ArrayList<ValidationRule> emailValidators = new ArrayList<>();
        emailValidators.add(emailPatternValidator);
        GenericValidator emailValidator = new GenericValidator(emailValidators);
        ebkEditTextView.setGenericValidator(emailValidator);
    }

    /**
     * Only the first occurrence of boldText is made bold, and boldText must occur in totalText for
     * the span bounds to be valid.
     */
    public static SpannableString boldString(String totalText, String boldText) {
        SpannableString spannableString = new SpannableString(totalText);
        int indexStart = totalText.indexOf(boldText);
        int indexEnd = (totalText.indexOf(boldText) + boldText.length());
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, 0);

        return spannableString;
    }

    public static boolean containInvalidWords(CeleroEditText editText) {
        if (editText == null || StringUtils2.isEmpty(editText.getText())) {
            return false;
        } else if (editText.getText().length() >= MAX_CHARS_WITHOUT_FREEZE) {
            return containInvalidWordsMoreThan150Chars(editText.getText());
        } else {
            return editText.getText().toLowerCase().matches(MESSAGE_REGEX);
        }
    }

    /**
     * A word matches when it contains a blocked term anywhere, so "myfunction" is flagged just as
     * "function" is.
     */
    private static boolean containInvalidWordsMoreThan150Chars(String messageText) {
        String[] words = messageText.split(" ");
        for (String word : words) {
            if (word.toLowerCase().matches(MESSAGE_REGEX)) {
                return true;
            }
        }
        return false;
    }

    public static void defineMaxInputLength(CeleroEditText editText, int maxLength) {
        // Replaces every filter already on the field, so a filter such as accountNameFilter that
        // was set earlier is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static int getDisplayWidthPixels() {
        // Reads system resources, so the width describes the whole display rather than any one
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidthPixels(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    /**
     * Multiplies by the display density and truncates: 15 at density 2.625 gives 39.375, which is
     * returned as 39.
     */
    public static int getMarginInPixelsFromDpValue(int marginInPixels, Context context) {
        return (int) (marginInPixels * context.getResources().getDisplayMetrics().density);
    }

    public static String getStringAmountNoSymbols(String amount) {
        // Strips only the dollar sign and grouping commas: "$1,234.50" becomes "1234.50", and
        // other symbols and spaces stay.
        amount = amount.replace("$", "");
        amount = amount.replace(",", "");

        return amount;
    }

    public static TextWatcher getTextWatcherInvalidWord(final CeleroEditText celeroEditText, final String messageError, boolean allowedEmojis) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int startLimit, int before, int end) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoji count as an error only when allowedEmojis is false; invalid words are an
                // error either way.
                if (MobileViewUtils.containInvalidWords(celeroEditText) ||
                        (!allowedEmojis && EmojiDetector.containsEmoji(celeroEditText.getText()))) {
                    celeroEditText.setErrorMessage(messageError);
                } else {
                    celeroEditText.hideErrorMessage();
                }
            }
        };
    }

    public static boolean isCheckboxNotChecked(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            return false;
        }
        // On failure the box gets an error drawable, and nothing here restores the normal drawable
        // once it is checked.
        checkBox.setButtonDrawable(R.drawable.checkbox_error);
        return true;
    }

    public static boolean isDatePickerValid(EbkPickerView datePickerView) {
        boolean isValid = datePickerView.getSelectedDate() != null;
        if (!isValid) {
            datePickerView.showError();
        }
        return isValid;
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional leading minus and an optional fractional part with at least one
        // digit: "-12.5" passes, while "12.", ".5" and "+3" fail.
        return str.matches(REGEX_NUMERIC);
    }

    public static boolean isTopLevelDomainInvalid(String email) {
        boolean isTopLevelDomainInvalid = false;
        if (StringUtils2.isNotEmpty(email)) {
            String topLevelDomain = StringUtils2.substringAfterLast(email, ".");
            isTopLevelDomainInvalid = topLevelDomain.matches("[0-9]+");
        }
        return isTopLevelDomainInvalid;
    }

    public static void openPdf(Context context, String base64PdfDocument, String fileName) {
        // The path is fileName plus ".pdf" exactly as given, and the write overwrites any existing
        // file instead of appending.
        File mPdfFile = new File(fileName+EXTENSION_PDF);

        byte[] pdfAsBytes = Base64.decode(base64PdfDocument, Base64.DEFAULT);

        try {
            FileOutputStream fos=new FileOutputStream(mPdfFile, false);
            fos.write(pdfAsBytes);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for this app whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        Intent target = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + EXTENSION_PROVIDER, mPdfFile));
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Grants the viewing app read access to the content URI, while NO_HISTORY keeps the viewer
        // out of the back stack once the user leaves it.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ContextCompat.startActivity(context, target, null);
    }

    /**
     * Adds a {@link TextWatcher} to an {@link EbkEditTextView} to validate the top level domain of an email
     *
     * @param editTextView The EbkEditTextView to apply the TextWatcher to
     */
    public static void topLevelDomainValidTextWatcher(final EbkEditTextView editTextView) {
        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //verify top level domain of email
                if (StringUtils2.isNotEmpty(s.toString()) && isTopLevelDomainInvalid(s.toString())) {
                    editTextView.showErrorMessage(MobileApplicationClass.getInstance().getResources().getString(R.string.error_invalid_email));
                }
            }
        });
    }

    public static boolean validateAmountEditText(CeleroAmountEditText amountEditText) {
        return validateAmountEditText(amountEditText, null);
    }

    /**
     * Validates an {@link CeleroAmountEditText} to check if the amount is not empty and not zero.
     *
     * @param amountEditText The {@link CeleroAmountEditText} to validate
     * @return True if the amount is valid, False otherwise
     */
    public static boolean validateAmountEditText(CeleroAmountEditText amountEditText, String errorMessage) {
        // Fails on empty text, or on an amount that converts to zero or less in the product
        // currency, so "0.00" fails and "0.01" passes. The given message, null in the one-argument
        // overload, is passed to the field's error display.
        if (!StringUtils2.isNotEmpty(amountEditText.getText()) ||
                MobileCurrencyUtils.convertAmountStringToAmountDouble(amountEditText.getText(), CeleroAmountEditText.getProductCurrency())
                        .compareTo(0.0) <= 0) {
            amountEditText.showErrorMessage(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Validates {@link EbkEditTextView} to check if the text is not empty.
     *
     * @param editText The {@link EbkEditTextView} to validate
     * @return True if the text is valid, False otherwise
     */
    public static boolean validateEditText(EbkEditTextView editText) {
        boolean isValid = StringUtils2.isNotEmpty(editText.getText());
        if (!isValid) {
            editText.showErrorMessage();
        }
        return isValid;
    }

    public static boolean validateEditTextAlphaNumericWithSpaces(CeleroEditText editText) {
        // Empty text counts as valid, and no error is shown either way; any character other than
        // ASCII letters, digits and spaces fails, as in "Café" or "A-1".
        return editText.getText().matches(REGEX_ALPHA_NUMERIC_WITH_SPACES) || !StringUtils2.isNotEmpty(editText.getText());
    }

    /**
     * Checks if a {@link EbkEditTextView} is not empty/null and has a minimum size
     *
     * @param editTextView The ebkEditTextView to verify
     * @param minSize      The minimum size of the editText
     * @return True if the editTextView is valid, False if not
     */
    public static boolean validateEditTextMinSize(EbkEditTextView editTextView, int minSize, String errorMessage) {
        // Empty text gets the field's default error, and text shorter than minSize gets the given
        // message, as with "abc" when minSize is 4.
        if (StringUtils2.isEmpty(editTextView.getText())) {
            editTextView.showErrorMessage();
            return false;
        }
        if (editTextView.getText().length() < minSize) {
            editTextView.showErrorMessage(errorMessage);
            return false;
        }
        return true;
    }

    public static boolean validateEmailEditText(EbkEditTextView emailView) {
        // The email pattern validator is attached lazily on first use and then kept, so a
        // validator that other code set earlier is left in place.
        if (emailView.getGenericValidator() == null) {
            addEmailValidator(emailView);
        }
        if (StringUtils2.isEmpty(emailView.getText())) {
            emailView.showErrorMessage();
            return false;
        }
        // Non-empty text is judged by the field's attached validator, which is REGEX_EMAIL1 when
        // it was added above.
        return emailView.validateText();
    }

    /**
     * Validates the picker to verify if an item is selected
     *
     * @param personalizedDropDownPicker The EbkPickerView to validate
     * @return True if an item was selected, False otherwise.
     */
    public static boolean validatePicker(EbkPickerView personalizedDropDownPicker) {
        boolean isValid = false;
        // Valid only when the picker reports at least one selection and the first one is non-null;
        // otherwise the picker shows its error.
        if (CollectionUtils.isNotEmpty(personalizedDropDownPicker.getSelectedItems())) {
            isValid = personalizedDropDownPicker.getSelectedItems().get(0) != null;
        }
        if (!isValid) {
            personalizedDropDownPicker.showError();
        }
        return isValid;
    }

    public static boolean validateStartEndDate(NewBaseFragment newBaseFragment, CeleroPickerView startDateView, CeleroPickerView endDateView) {
        // If either date is missing, the result is false and no warning is shown.
        if (startDateView.getSelectedDate() != null && endDateView.getSelectedDate() != null) {
            // Formatting both dates to day precision compares calendar days and ignores time of
            // day; the formatter uses the default locale.
            DateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
            boolean datesNotEqual = !simpleDateFormat.format(startDateView.getSelectedDate()).equals(simpleDateFormat.format(endDateView.getSelectedDate()));
            // Passes only for distinct days with the start first, such as Mar 1 to Mar 5. The same
            // day, or Mar 5 to Mar 1, shows the warning.
            if ((datesNotEqual)
                    && !startDateView.getSelectedDate().after(endDateView.getSelectedDate())) {
                return true;
            }
            newBaseFragment.showDialogTopWarningMessageNoTitle(newBaseFragment.getResources().getString(R.string.error_invalid_dates));
            return false;
        }
        return false;
    }
}

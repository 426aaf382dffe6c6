/*
 * Formats text for display and for the services through static helpers built on stripNonNumeric.
 * The phone, masking and grouping methods first reduce their input to digits or strip blanks, then
 * rebuild it in a fixed pattern. Null input gives an empty text in most methods, and text that
 * fits no pattern is returned as it is instead of raising an error. The date methods leave parsing
 * to GlobalizationDateUtils and only shape the result.
 */
package ca.com.melvono.celero.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.URLSpan;
import android.util.Patterns;

import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import org.joda.time.DateTime;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.objects.etransfer.Contact;

/**
 * Texts shown to the user: HTML contents, masked numbers and e-mails, phone numbers, dates of
 * messages and values sent to the services. The card, account and decimal formats come from
 * FormatterClass.
 */
public class FormatterUtils extends FormatterClass {

    private static final char MASK_CHAR = '*';
    private static final int PHONE_DIGITS = 10;
    private static final int SIN_VISIBLE_DIGITS = 3;

    /**
     * The HTML text (contents of the content service) as styled text; null gives an empty text.
     */
    public static Spanned getHTMLText(String text) {
        if (text == null) {
            return new SpannedString("");
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * True when the text holds a link (a URL span or a web address), so the view must let links
     * be followed.
     */
    public static boolean hasLinksInString(CharSequence text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        // Spans are tested first because styled text from getHTMLText may hold anchor links whose
        // visible text is no address.
        if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length > 0) {
            return true;
        }
        // find looks for an address anywhere in the text, not only as the whole text.
        return Patterns.WEB_URL.matcher(text).find();
    }

    /**
     * The text without surrounding blanks; null gives "".
     */
    public static String formatString(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * The message of a top alert; the message may hold HTML.
     */
    public static TopAlertTextObject formatTopDialogMessageAppearance(String message) {
        return new TopAlertTextObject(message);
    }

    public static String stripNonNumeric(String text) {
        // Keeps ASCII digits only: "(123) 456-7890" gives "1234567890", and null gives "".
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    public static String removeLeftZeros(String text) {
        if (text == null) {
            return "";
        }
        String result = text.trim().replaceFirst("^0+", "");
        // A text made only of zeros, such as "000", would become empty, so it gives "0"; "0012"
        // gives "12", and blank text gives "".
        return result.isEmpty() && !text.trim().isEmpty() ? "0" : result;
    }

    /**
     * A ten-digit number as "(123) 456-7890", with "+1 " in front when an eleven-digit number
     * starts with the country code 1; any other text is returned as it is.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String digits = stripNonNumeric(phoneNumber);
        // Example: "1-123-456-7890" has eleven digits starting with 1 and gives "+1 (123)
        // 456-7890".
        if (digits.length() == PHONE_DIGITS + 1 && digits.startsWith("1")) {
            return "+1 " + formatTenDigits(digits.substring(1));
        }
        if (digits.length() == PHONE_DIGITS) {
            return formatTenDigits(digits);
        }
        // For any other digit count, the original text is returned, not its digits.
        return phoneNumber;
    }

    /**
     * As formatPhoneNumber, always with the country code; a value that is not a phone number
     * (an e-mail) is returned as it is.
     */
    public static String formatPhoneNumberWithCountryCode(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        // Only digits, plus signs, brackets, dashes, dots and blanks count as a phone number;
        // anything else, such as an e-mail, is left alone.
        if (!phoneNumber.matches("[0-9+()\\-.\\s]+")) {
            return phoneNumber;
        }
        String digits = stripNonNumeric(phoneNumber);
        if (digits.length() == PHONE_DIGITS) {
            return "+1 " + formatTenDigits(digits);
        }
        // Other lengths go to formatPhoneNumber, which adds "+1 " only to an eleven-digit number
        // starting with 1 and returns the rest unchanged.
        return formatPhoneNumber(phoneNumber);
    }

    private static String formatTenDigits(String digits) {
        // Expects exactly ten digits, split three, three and four.
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /**
     * The contacts of a transfer (e-mails and phone numbers), one a line.
     */
    public static String formatContactEtransferDetails(List<Contact> contacts) {
        StringBuilder details = new StringBuilder();
        if (contacts == null) {
            return "";
        }
        for (Contact contact : contacts) {
            if (contact == null || contact.getValue() == null || contact.getValue().trim().isEmpty()) {
                continue;
            }
            // Newlines go only between entries, so there is none at the end and blank contacts
            // leave no empty lines.
            if (details.length() > 0) {
                details.append("\n");
            }
            details.append(formatPhoneNumberWithCountryCode(contact.getValue().trim()));
        }
        return details.toString();
    }

    /**
     * The description of a transfer operation as shown in lists, without repeated blanks.
     */
    public static String formatInteracDescription(String description) {
        // Any run of blanks, tabs or line breaks becomes one space.
        return description == null ? "" : description.trim().replaceAll("\\s+", " ");
    }

    /**
     * Only the last digitsToShow digits stay readable; the rest is replaced by the crossed text
     * ("***-***-" and "1234" give "***-***-1234").
     */
    public static String formatStringToMaskedPhoneNumber(int digitsToShow, String crossedText, String phoneNumber) {
        String digits = stripNonNumeric(phoneNumber);
        // A number no longer than the visible part is returned whole and unmasked; null gives "".
        if (digits.length() <= digitsToShow) {
            return digits;
        }
        return (crossedText == null ? "" : crossedText) + digits.substring(digits.length() - digitsToShow);
    }

    /**
     * Only the first character of the name and the domain stay readable: "john@mail.com" gives
     * "j***@mail.com".
     */
    public static String formatStringToMaskedEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        // With no @, or with @ as the first character, there is no name to mask and the text is
        // returned unchanged.
        if (at <= 0) {
            return email;
        }
        StringBuilder masked = new StringBuilder().append(email.charAt(0));
        // One mask character replaces each hidden character, so the masked name keeps its length.
        for (int i = 1; i < at; i++) {
            masked.append(MASK_CHAR);
        }
        return masked.append(email.substring(at)).toString();
    }

    /**
     * Only the last three digits of the social insurance number stay readable: "*** *** 789".
     */
    public static String maskSocialInsuranceNumber(String sin) {
        String digits = stripNonNumeric(sin);
        if (digits.length() <= SIN_VISIBLE_DIGITS) {
            return digits;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < digits.length() - SIN_VISIBLE_DIGITS; i++) {
            // Masks are grouped in threes: nine digits give six masks as "*** ***", then a blank
            // and the last three digits.
            if (i > 0 && i % 3 == 0) {
                masked.append(' ');
            }
            masked.append(MASK_CHAR);
        }
        return masked.append(' ').append(digits.substring(digits.length() - SIN_VISIBLE_DIGITS)).toString();
    }

    /**
     * The first word of a full name.
     */
    public static String getFirstName(String fullName) {
        if (fullName == null || fullName.trim().isEmpty()) {
            return "";
        }
        // Splits on any run of whitespace after trimming, so leading blanks never give an empty
        // first word.
        return fullName.trim().split("\\s+")[0];
    }

    /**
     * The characters in groups of n separated by a blank.
     */
    public static String formatNumberGroupingByN(String number, int n) {
        if (number == null) {
            return "";
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // Example: "123456789" with 4 gives "1234 5678 9"; an n of 0 or less leaves the text
            // ungrouped.
            if (i > 0 && n > 0 && i % n == 0) {
                grouped.append(' ');
            }
            grouped.append(number.charAt(i));
        }
        return grouped.toString();
    }

    public static String formatStringToIban(String iban) {
        // Blanks are removed and letters upper-cased before regrouping, so an IBAN typed in any
        // grouping comes out in blocks of four.
        return formatNumberGroupingByN(iban == null ? null : iban.replace(" ", "").toUpperCase(Locale.ROOT), 4);
    }

    /**
     * An account id the service gives as a decimal ("12345.0") written without the decimals;
     * any other text is returned as it is.
     */
    public static String formatDecimalToString(String value) {
        if (value == null) {
            return "";
        }
        try {
            // stripTrailingZeros alone would write "1000.0" as "1E+3", but toPlainString gives
            // "1000"; "1.50" gives "1.5".
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * A number with the locale's separators and two decimals; null gives "".
     */
    public static String formatNumberToDisplay(Double value) {
        if (value == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        // Always exactly two decimals, using NumberFormat's default half-even rounding: 1234.5
        // gives "1,234.50" in an English locale.
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    /**
     * An amount text as shown ("$1,234.50") read as a number.
     */
    public static Double formatNumberToDouble(String amount) {
        return MobileCurrencyUtils.convertAmountStringToAmountDouble(amount, null);
    }

    /**
     * A date the user picked (display text or server text) as the start of that day in the
     * server's format.
     */
    public static String formatStartDateToServer(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        // Blank input gives null here, not an empty text.
        return GlobalizationDateUtils.convertDisplayStartDateToServer(date);
    }

    /**
     * The server date of a message as "medium date, short time"; a text that is no date is
     * returned as it is.
     */
    public static String formatDateToMessagesPattern(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        DateTime dateTime = GlobalizationDateUtils.convertStringToDateTime(date);
        // A null from the conversion means the text was not read as a date.
        if (dateTime == null) {
            return date;
        }
        Locale locale = Locale.getDefault();
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(dateTime.toDate())
                + ", " + DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(dateTime.toDate());
    }
}

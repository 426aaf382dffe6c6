/*
 * Static checks for user input: email, password-shaped text, phone numbers, names and dates. It
 * also checks a Luhn-style card check digit and the control digits of a 21-character account
 * number. Each method stands alone and returns a boolean, and the class keeps no changing state.
 */
package ca.com.melvono.celero.utils;

import android.app.Activity;
import android.util.Patterns;

import ca.com.melvono.celero.pbc.PublicActivity;

import com.obledor.android.core.utils.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public class ValidationClass {

    protected static final String TAG = "LogInComponent";
    /**
     * Under matches(), the three leading runs are optional, so any 6 to 12 characters without line
     * terminators pass. Longer strings pass only if the extra leading characters run lowercase,
     * then uppercase, then digits.
     */
    private static final String PASSWORD_PATTERN = "(([a-z]*)([A-Z]*)([0-9]*).{6,12})";


    /**
     * Doubles every second digit starting from the rightmost, subtracting 9 from results of 10 or
     * more. It then sums all digits, multiplies by 9 and keeps the last digit. For example,
     * payload 7992739871 sums to 67, and 67 * 9 = 603, so the check digit is 3.
     */
    private static String calculateCheckDigit(String cardNumber) {

        if (cardNumber == null) {
            return null;
        }
        int length = cardNumber.length();
        int sum = 0;
        int[] digits = new int[length];
        for (int i = 0; i < cardNumber.length(); i++) {
            digits[i] = Character.getNumericValue(cardNumber.charAt(i));
        }
        for (int i = length - 1; i >= 0; i -= 2) {
            digits[i] += digits[i];
            if (digits[i] >= 10) {
                digits[i] = digits[i] - 9;
            }
        }
        for (int i = 0; i < length; i++) {
            sum += digits[i];
        }
        sum *= 9;
        String sumAsString = "" + sum;
        return sumAsString.substring(sumAsString.length() - 1);
    }


    /**
     * Also true for subclasses of PublicActivity. A null activity gives false.
     */
    public static boolean isPublicArea(Activity activity) {
        if (activity instanceof PublicActivity) return true;
        else return false;
    }

    public static boolean isValidDate(String strYear, Activity activity) {

        DateTime dateTime = new DateTime();
        DateTime myTime = DateUtils.getDateTimeFromDisplayString(strYear);
        // Only the result of toLocalDate() is compared, so the day is valid when today's value is not after
        // it; the activity parameter is unused.
        if (dateTime.toLocalDate().compareTo(myTime.toLocalDate()) <= 0)
            return true;
        else
            return false;
    }


    public static boolean isValidEmail(String email) {
        Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}");
        Matcher m = EMAIL_ADDRESS_PATTERN.matcher(email);
        return m.matches();
    }

    public static boolean isValidExpression(String expression) {
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(expression);
        return matcher.matches();
    }

    /**
     * True only when both the email and the password checks pass.
     */
    public static boolean isValidForm(String user, String password) {
        if (!isValidEmail(user) || !isValidExpression(password)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The cheap length check of 8 to 20 characters runs first, and the Patterns.PHONE match only
     * runs when it passes. A null string throws.
     */
    public static boolean isValidPhone(String str_phone) {
        boolean isValid;
        isValid = (str_phone.length() >= 8 && str_phone.length() <= 20);

        if (isValid) {
            Pattern pattern = Patterns.PHONE;
            Matcher matcher = pattern.matcher(str_phone);
            isValid = matcher.matches();
        }
        return isValid;
    }

    /**
     * Any non-empty string passes, including whitespace only. A null string throws.
     */
    public static Boolean isValidName(String str_name) {
        if (str_name.length() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The last character is the check digit and the rest is the payload. For example, 79927398713
     * passes because the payload gives 3. An empty string throws on charAt(-1).
     */
    public static boolean luhnCheck(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        char checkDigit = cardNumber.charAt(cardNumber.length() - 1);
        String payload = cardNumber.substring(0, cardNumber.length() - 1);
        String expectedDigit = calculateCheckDigit(payload);

        if (checkDigit == expectedDigit.charAt(0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Characters 0 to 18 are weighted by weigths[21] down to weigths[3], and the last two
     * characters are read as the control number. The expected value is 98 - sum % 97. For example,
     * a sum of 195 gives 98 - 1 = 97. Non-digits in the last two places throw
     * NumberFormatException.
     */
    public static boolean validateNib(String nib) {
        int[] weigths = {0, 1, 10, 3, 30, 9, 90, 27, 76, 81, 34, 49, 5, 50, 15, 53, 45, 62, 38, 89, 17, 73, 51, 25, 56, 75, 71, 31, 19, 93, 57};
        if (nib.length() == 21) {
            int sum = 0;
            for (int i = nib.length(); i > 2; i--) {
                sum += Character.getNumericValue(nib.charAt(nib.length() - i)) * weigths[i];
            }

            int controlDigit = 98 - sum % 97;
            int nibDigit = Integer.parseInt(nib.substring(nib.length() - 2, nib.length()));
            return nibDigit == controlDigit;
        } else {
            return false;
        }
    }
}

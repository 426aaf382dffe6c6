/*
 * A validation rule that accepts input only when a regex matches all of it, turning numbers into
 * text first so both kinds of input go through one match.
 */
package rules;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import validation.ValidationRule;

/**
 * Accepts a text only when the whole of it matches the pattern (an e-mail address, a business
 * number); a number is checked as its plain text. A null text never matches.
 */
public class PatternValidator extends ValidationRule {

    private final Pattern pattern;

    public PatternValidator(Pattern pattern, String errorMessage) {
        super(errorMessage);
        this.pattern = pattern;
    }

    @Override
    public boolean validateText(String text) {
        return text != null && pattern.matcher(text).matches();
    }

    @Override
    public boolean validateNumber(double number) {
        // Whole numbers are written without ".0" or an exponent, so 12.0 becomes "12" and 1e20
        // becomes "100000000000000000000"; fractions, NaN and infinities use String.valueOf.
        String text = number == Math.rint(number) && !Double.isInfinite(number)
                ? new BigDecimal(number).toPlainString() : String.valueOf(number);
        return validateText(text);
    }
}

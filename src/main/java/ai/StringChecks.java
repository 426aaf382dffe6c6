/*
 * Holds boxed numeric constants and a scanner that decides whether a string reads as a Java
 * numeric literal. isNumeric first handles the prefixed hexadecimal and octal forms and returns
 * early for them. For other input it scans every character but the last, tracking digits, one
 * decimal point and one exponent with an optional sign. It then judges the final character, which
 * may be a digit or a type suffix.
 */
package ai;

import textutils.StringUtils2;

public class StringChecks {
    // Boxed constants for common values.
    public final static Long LONG_ZERO = 0L;

    public final static Long LONG_ONE = 1L;

    public final static Long LONG_MINUS_ONE = -1L;

    public final static Integer INTEGER_ZERO = 0;

    public final static Integer INTEGER_ONE = 1;

    public final static Integer INTEGER_TWO = 2;

    public final static Integer INTEGER_MINUS_ONE = -1;

    public final static Short SHORT_ZERO = 0;

    public final static Short SHORT_ONE = 1;

    public final static Short SHORT_MINUS_ONE = -1;

    public final static Byte BYTE_ZERO = 0;

    public final static Byte BYTE_ONE = 1;

    public final static Byte BYTE_MINUS_ONE = -1;

    public final static Double DOUBLE_ZERO = (double) 0;

    public final static Double DOUBLE_ONE = (double) 1;

    public final static Double DOUBLE_MINUS_ONE = (double) -1;

    public final static Float FLOAT_ZERO = (float) 0;

    public final static Float FLOAT_ONE = (float) 1;

    public final static Float FLOAT_MINUS_ONE = (float) -1;

    /**
     * Checks whether the String is a valid Java number: decimal, hexadecimal ({@code 0x}) or octal,
     * with an optional sign, decimal point, exponent and type qualifier (d, f, l).
     * A {@code null} or empty String will return {@code false}.
     *
     * @param s The String to check
     * @return whether the String is a valid number
     */
    public static boolean isNumeric(String s) {
        if (StringUtils2.isEmpty(s)) {
            return false;
        }
        char[] chars = s.toCharArray();
        int sz = chars.length;
        char first = chars[0];
        int start;
        if (first != '-' && first != '+') {
            start = 0;
        } else {
            start = 1;
        }
        // The hex/octal branch runs only when the first character after any sign is 0, another
        // character follows, and no '.' appears anywhere: "0x1F" and "-017" enter it, while "0.5"
        // and a lone "0" skip it.
        int next = start + 1;
        if (sz > next && chars[start] == '0' && !StringUtils2.contains(s, '.')) {
            char ch = chars[next];
            if (ch == 'x' || ch == 'X') {
                // hexadecimal
                start += 2;
                // A bare "0x" has no hex digits and is rejected.
                if (start == sz) {
                    return false;
                }
                for (; start < chars.length; start++) {
                    char hex = chars[start];
                    if ((hex < '0' || hex > '9') && (hex < 'a' || hex > 'f') && (hex < 'A' || hex > 'F')) {
                        return false;
                    }
                }
                return true;
            }
            if (Character.isDigit(ch)) {
                // octal
                for (; next < chars.length; next++) {
                    char oct = chars[next];
                    if (oct < '0' || oct > '7') {
                        return false;
                    }
                }
                return true;
            }
        }
        // The last character is held back from the main loop and judged separately below, since
        // only it may be a type suffix.
        sz--;
        boolean allowSigns = false;
        boolean foundDigit = false;
        boolean hasExp = false;
        boolean hasDecPoint = false;
        for (; start < sz || start < sz + 1 && allowSigns && !foundDigit; start++) {
            char ch = chars[start];
            if (ch >= '0' && ch <= '9') {
                allowSigns = false;
                foundDigit = true;
            } else if (ch == '.') {
                if (hasDecPoint || hasExp) {
                    return false;
                }
                hasDecPoint = true;
            } else if (ch != 'e' && ch != 'E') {
                if (ch != '+' && ch != '-') {
                    return false;
                }
                // A sign inside the body is legal only straight after e/E, and it clears
                // foundDigit so the exponent needs a digit of its own: "1e+5" passes, "1e+f"
                // fails.
                if (!allowSigns) {
                    return false;
                }
                allowSigns = false;
                foundDigit = false;
            } else {
                if (hasExp) {
                    return false;
                }
                // An exponent needs a digit before it, so "e5" and ".e5" fail.
                if (!foundDigit) {
                    return false;
                }
                allowSigns = true;
                hasExp = true;
            }
        }
        if (start < chars.length) {
            char ch = chars[start];
            if (ch >= '0' && ch <= '9') {
                return true;
            }
            if (ch == 'e' || ch == 'E') {
                return false;
            }
            // A trailing point is allowed after digits when no earlier point or exponent exists,
            // so "5." passes while "5.." and "." fail.
            if (ch == '.') {
                if (!hasDecPoint && !hasExp) {
                    return foundDigit;
                }
                return false;
            }
            // The d/D/f/F suffixes need a digit and no pending exponent sign; for example, "1.5f"
            // and "2e3d" pass.
            if (!allowSigns && (ch == 'd' || ch == 'D' || ch == 'f' || ch == 'F')) {
                return foundDigit;
            }
            // The l/L suffix is accepted only on whole numbers, so "12L" passes but "1.2L" and
            // "1e2L" fail.
            if (ch == 'l' || ch == 'L') {
                return foundDigit && !hasExp && !hasDecPoint;
            }
            return false;
        }
        // Reached when no characters remain after the body, as with a lone "+" or "-", which
        // returns false because no digit was seen.
        return !allowSigns && foundDigit;
    }
}

/*
 * Static, null-tolerant string helpers: emptiness and blankness checks, case-insensitive prefix
 * and substring search, accent folding and null-to-empty defaults. Most helpers are aliases that
 * delegate to isEmpty, isBlank or defaultString, so their null rules match those base checks.
 */
package textutils;

/**
 * Null-safe string checks shared by the app and its components.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        // Character.isWhitespace decides blankness, so tabs and newlines count as blank but the
        // no-break space does not.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * True when the text holds the given character; null text holds nothing.
     */
    public static boolean contains(CharSequence seq, int searchChar) {
        // indexOf(int) takes a code point, so a character outside the Basic Multilingual Plane is
        // found too.
        return seq != null && seq.toString().indexOf(searchChar) >= 0;
    }

    /**
     * Reverses the characters; null stays null.
     */
    public static String reverse(String str) {
        if (str == null) {
            return null;
        }
        // StringBuilder.reverse keeps surrogate pairs in their original order, so characters
        // outside the BMP survive the reversal.
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * True for null and for the empty text (same as isEmpty).
     */
    public static boolean isNullOrEmpty(CharSequence cs) {
        return isEmpty(cs);
    }

    /**
     * Lower case without accents ("Élodie" gives "elodie"), for comparing names as typed; null
     * gives "".
     */
    public static String normalize(String str) {
        if (str == null) {
            return "";
        }
        // NFD splits "É" into "E" plus a combining accent, which the \p{M} pattern then strips.
        String decomposed = java.text.Normalizer.normalize(str, java.text.Normalizer.Form.NFD);
        // Locale.ROOT keeps lower-casing independent of the device language, so "I" becomes "i" on
        // every device.
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * True when the word starts with the typed prefix, ignoring case ("John" matches "jo").
     */
    public static boolean matches(String word, String prefix) {
        if (word == null || prefix == null) {
            return false;
        }
        // A prefix longer than the word fails the region match, and an empty prefix matches every
        // word.
        return word.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * The text after the last occurrence of the separator; "" when the separator is not found or
     * ends the text (commons-lang3 StringUtils.substringAfterLast).
     */
    public static String substringAfterLast(String str, String separator) {
        // Null or empty input is returned as it is, so null stays null.
        if (isEmpty(str)) {
            return str;
        }
        if (isEmpty(separator)) {
            return "";
        }
        int pos = str.lastIndexOf(separator);
        // Example with "a.b.c" and ".": the last dot is at 3, so "c" is returned; in "a.b." the
        // dot at 3 ends the text, which gives "".
        if (pos == -1 || pos == str.length() - separator.length()) {
            return "";
        }
        return str.substring(pos + separator.length());
    }

    /**
     * True for text with at least one character (same as isNotEmpty).
     */
    public static boolean isNotNullOrEmpty(CharSequence cs) {
        return !isNullOrEmpty(cs);
    }

    /**
     * True for text with at least one character (same as isNotEmpty).
     */
    public static boolean hasContent(CharSequence cs) {
        return isNotEmpty(cs);
    }

    /**
     * True for text with at least one non-whitespace character (same as isNotBlank).
     */
    public static boolean hasText(CharSequence cs) {
        return isNotBlank(cs);
    }

    /**
     * True when the text starts with the prefix, ignoring case; false when either is null.
     */
    public static boolean startsWithIgnoreCase(CharSequence str, CharSequence prefix) {
        if (str == null || prefix == null) {
            return false;
        }
        // The compared length is the prefix's, so a prefix longer than the text gives false.
        return str.toString().regionMatches(true, 0, prefix.toString(), 0, prefix.length());
    }

    /**
     * True when the text holds the searched text, ignoring case; false when either is null.
     */
    public static boolean containsIgnoreCase(CharSequence str, CharSequence search) {
        if (str == null || search == null) {
            return false;
        }
        String text = str.toString();
        String searched = search.toString();
        // Every start offset where the searched text still fits is tried. An empty search matches
        // at 0, and a search longer than the text skips the loop and gives false.
        for (int i = 0; i <= text.length() - searched.length(); i++) {
            if (text.regionMatches(true, i, searched, 0, searched.length())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for text with at least one non-whitespace character (same as isNotBlank).
     */
    public static boolean hasValue(CharSequence cs) {
        return isNotBlank(cs);
    }

    /**
     * The text, or "" when it is null.
     */
    public static String defaultString(String str) {
        return str == null ? "" : str;
    }

    /**
     * The text to show in a view: "" when it is null.
     */
    public static String formatForDisplay(String str) {
        return defaultString(str);
    }

    /**
     * The text, or "" when it is null (same as defaultString).
     */
    public static String nullToEmpty(String str) {
        return defaultString(str);
    }

    /**
     * True for null or zero-length text (same as isEmpty).
     */
    public static boolean isEmptyText(CharSequence cs) {
        return isEmpty(cs);
    }
}

/*
 * Capitalises the words of a title while keeping its spacing, by walking the text one run of
 * whitespace or non-whitespace at a time.
 */
package ca.com.melvono.celero.utils;

/**
 * Title case for page titles.
 */
public class CeleroWordUtils {

    /**
     * Upper-cases the first letter of the first word and of every other word longer than
     * shortWordLength letters, leaving the rest of each word as it is: with 2, "move money to an
     * account" gives "Move Money to an Account". Null gives null.
     */
    public static String capitalizeSentence(String sentence, int shortWordLength) {
        if (sentence == null || sentence.isEmpty()) {
            return sentence;
        }
        StringBuilder result = new StringBuilder(sentence.length());
        boolean firstWord = true;
        int i = 0;
        while (i < sentence.length()) {
            if (Character.isWhitespace(sentence.charAt(i))) {
                // Whitespace is copied one character at a time, so runs of blanks, tabs and line
                // breaks keep their exact form.
                result.append(sentence.charAt(i++));
                continue;
            }
            int end = i;
            while (end < sentence.length() && !Character.isWhitespace(sentence.charAt(end))) {
                end++;
            }
            String word = sentence.substring(i, end);
            // A word is a whole non-whitespace run, so attached punctuation counts in its length:
            // with 2, "to," has length 3 and becomes "To,".
            if (firstWord || word.length() > shortWordLength) {
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            } else {
                result.append(word);
            }
            firstWord = false;
            i = end;
        }
        return result.toString();
    }
}

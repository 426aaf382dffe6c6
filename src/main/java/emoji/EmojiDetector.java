/*
 * Scans a string one Unicode code point at a time and returns true on the first code point in a
 * fixed set of emoji-related ranges and marks. Null and empty text give false.
 */
package emoji;

/**
 * Finds emoji in text typed by the user (messages and memos the services do not accept).
 */
public final class EmojiDetector {

    private EmojiDetector() {
    }

    /**
     * True when the text holds an emoji or pictograph: a code point of the symbol and pictograph
     * blocks, a dingbat, a regional indicator, or an emoji presentation / keycap modifier.
     */
    public static boolean containsEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        String value = text.toString();
        for (int i = 0; i < value.length(); ) {
            // codePointAt joins a surrogate pair into one value, and charCount then skips both
            // chars. For "a" followed by U+1F600, i is 0 and then 1. The second value falls in
            // 0x1F000 to 0x1FAFF, so the method returns true.
            int codePoint = value.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // miscellaneous symbols and dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // arrows and stars used as emoji
                || codePoint == 0xFE0F                            // emoji presentation selector
                || codePoint == 0x20E3;                           // combining keycap
    }
}

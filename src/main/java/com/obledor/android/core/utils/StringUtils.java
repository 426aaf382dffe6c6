/*
 * Static helpers for the installed package's version and for values shown to the user. Version
 * text comes from the PackageManager entry for the application context's own package, and versions
 * are compared part by part. Values are masked according to MaskStringRules, and maskEmailValue
 * reuses maskValue on the part before the '@'. None of the helpers throw on null text; they return
 * an empty string, null, the placeholder or false instead.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;

/**
 * App version text and the masking of values shown to the user.
 */
public class StringUtils {

    private static final String TAG = "StringUtils";

    /**
     * How many trailing characters stay readable and which character hides the others.
     */
    public static class MaskStringRules {
        /**
         * This may be negative or larger than the value's length, because maskValue clamps it to
         * the range 0 to length.
         */
        private final int charsToShow;
        private final char maskChar;

        public MaskStringRules(int charsToShow, char maskChar) {
            this.charsToShow = charsToShow;
            this.maskChar = maskChar;
        }

        public int getCharsToShow() {
            return charsToShow;
        }

        public char getMaskChar() {
            return maskChar;
        }
    }

    /**
     * Flags 0 ask for no extra package details. A NameNotFoundException is logged and gives null,
     * which the version getters turn into an empty string.
     */
    private static PackageInfo getPackageInfo() {
        Context context = CoreApplicationClass.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "Package not found", e);
            return null;
        }
    }

    /**
     * The version name of the app, or an empty string when it cannot be read.
     */
    public static String getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return "";
        }
        // From API 28 getLongVersionCode is used, which also carries versionCodeMajor in its upper
        // bits; older systems have only the int versionCode. The result is returned as decimal
        // text.
        return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is after "1.9"); a missing part
     * counts as 0 and a part that is not a number is compared as text. Negative when version1 is
     * older, 0 when equal, positive when newer.
     */
    public static int versionCompare(String version1, String version2) {
        // A null version has no parts, so it compares equal to "0" or "0.0"; the text is trimmed
        // before it is split on dots.
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // Missing parts are padded with "0", so "1.2" and "1.2.0" compare as equal.
            String part1 = i < parts1.length ? parts1[i] : "0";
            String part2 = i < parts2.length ? parts2[i] : "0";
            int result;
            try {
                // Parts are compared as numbers, so "1.10" against "1.9" gives 10 > 9 and the
                // result is 1, and "01" equals "1".
                result = Long.compare(Long.parseLong(part1), Long.parseLong(part2));
            } catch (NumberFormatException e) {
                // If either part is not a number, the two parts are compared as text: "2b" against
                // "10" is positive because '2' comes after '1', so "1.2b" counts as newer than
                // "1.10".
                result = part1.compareTo(part2);
            }
            if (result != 0) {
                // signum turns compareTo's arbitrary size into -1, 0 or 1.
                return Integer.signum(result);
            }
        }
        return 0;
    }

    /**
     * The word that follows the first occurrence of substring in text, or an empty string.
     */
    public static String getNextWordAfterSubstring(String text, String substring) {
        if (text == null || substring == null) {
            return "";
        }
        // An empty substring matches at index 0, so the result is then the first word of the text.
        int index = text.indexOf(substring);
        if (index < 0) {
            return "";
        }
        String rest = text.substring(index + substring.length()).trim();
        if (rest.isEmpty()) {
            return "";
        }
        // For example, "Ref: ABC123 paid" with "Ref:" gives "ABC123". A match inside a word counts
        // too, so "Re" gives "f:".
        return rest.split("\\s+")[0];
    }

    /**
     * Hides every character but the last rules.getCharsToShow().
     */
    public static String maskValue(String value, MaskStringRules rules) {
        if (value == null) {
            return null;
        }
        // For example, "12345678" with 4 and '*' gives visible 4 and the result "****5678";
        // showing 10 characters of "123" leaves it unmasked, and a negative count masks every
        // character.
        int visible = Math.max(0, Math.min(rules.getCharsToShow(), value.length()));
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length() - visible; i++) {
            masked.append(rules.getMaskChar());
        }
        return masked.append(value.substring(value.length() - visible)).toString();
    }

    /**
     * Masks the name part of an e-mail address, keeping the domain. At most rules.getCharsToShow()
     * trailing characters of the name stay readable, and never the whole name.
     */
    public static String maskEmailValue(String email, MaskStringRules rules) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        // With no '@' (index -1) or a leading '@' (index 0), the whole string is masked as a plain
        // value.
        if (at <= 0) {
            return maskValue(email, rules);
        }
        String name = email.substring(0, at);
        int visible = Math.min(rules.getCharsToShow(), name.length() - 1);
        return maskValue(name, new MaskStringRules(visible, rules.getMaskChar())) + email.substring(at);
    }

    /**
     * True when the text holds something to show: not null, not blank and not the "-" placeholder.
     */
    public static boolean isNotEmpty(String text) {
        // The text is trimmed before the "-" check, so " - " also counts as empty.
        return text != null && !text.trim().isEmpty() && !"-".equals(text.trim());
    }

    /**
     * The text to show: the "-" placeholder when it holds nothing.
     */
    public static String formatText(String text) {
        // Text with content is returned untrimmed, exactly as it was passed in.
        return isNotEmpty(text) ? text : "-";
    }
}

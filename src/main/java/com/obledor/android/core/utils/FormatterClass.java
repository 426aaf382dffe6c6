/*
 * Turns raw strings into display text: card numbers and secrets are masked with '*', account
 * numbers are grouped in fours, and numeric text gets a fixed number of decimals in the default
 * locale. The methods are independent of each other. Each returns an empty string for null input
 * instead of throwing, and the card and account methods remove spaces before working.
 */
package com.obledor.android.core.utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Texts shown for card numbers, accounts, secrets and numbers, in the locale the app runs in
 * (LocaleUtils makes it the default).
 */
public class FormatterClass {

    /**
     * This is also the length threshold: a card text of four characters or fewer after removing
     * spaces comes back unmasked, so "1234" stays "1234".
     */
    private static final int VISIBLE_CARD_DIGITS = 4;
    private static final char MASK_CHAR = '*';

    /**
     * Only the last four characters stay visible: "5500000000001234" gives "**** 1234".
     */
    public static String formatStringToMaskedCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String number = cardNumber.replace(" ", "");
        if (number.length() <= VISIBLE_CARD_DIGITS) {
            return number;
        }
        // The mask is always four stars whatever the real length, so a 19-digit and a 16-digit
        // number look alike; "1234 5678 9012 3456" first becomes "1234567890123456" and then "****
        // 3456".
        return "" + MASK_CHAR + MASK_CHAR + MASK_CHAR + MASK_CHAR + " " + number.substring(number.length() - VISIBLE_CARD_DIGITS);
    }

    /**
     * One mask character for each character of the secret.
     */
    public static String formatStringToMaskedPassword(String password) {
        if (password == null) {
            return "";
        }
        StringBuilder masked = new StringBuilder();
        // Length is counted in UTF-16 chars, so a character outside the Basic Multilingual Plane
        // yields two stars.
        for (int i = 0; i < password.length(); i++) {
            masked.append(MASK_CHAR);
        }
        return masked.toString();
    }

    /**
     * The account number in groups of four: "123456789012" gives "1234 5678 9012".
     */
    public static String formatStringToBankAccount(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        String number = accountNumber.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // A space goes before every fourth character except the first, and existing spaces
            // were removed first, so "1234 5678" and "12345678" both give "1234 5678"; a short
            // last group stays short, e.g. "123456" gives "1234 56".
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(number.charAt(i));
        }
        return grouped.toString();
    }

    /**
     * The number (a text such as "12.5") with exactly the given decimals and the locale's
     * separators; the text unchanged when it is not a number.
     */
    public static String formatNumberToDisplayXDecimals(String number, int decimals) {
        if (number == null) {
            return "";
        }
        try {
            // A new instance per call picks up the default locale as it is at that moment, which
            // LocaleUtils can change at run time.
            NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
            format.setMinimumFractionDigits(decimals);
            format.setMaximumFractionDigits(decimals);
            // Parsing goes through a double and rounds with NumberFormat's default half-even mode:
            // in an English locale "12.5" gives "12.50" with 2 decimals and "12" with 0, while a
            // text such as "1,5" fails parseDouble and is returned unchanged.
            return format.format(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }
}

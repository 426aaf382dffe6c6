/*
 * Delegates parsing and formatting to GlobalizationDateUtils. The methods here only rename calls,
 * convert a DateTime to a Date, or set the length and content of the display text.
 */
package com.obledor.android.core.utils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Date;

/**
 * The date helpers under their older names: what GlobalizationDateUtils offers, plus the
 * conversions between server texts, display texts and dates below.
 */
public class DateUtils extends GlobalizationDateUtils {

    /**
     * A DateTime or Date as the server text; null for anything else.
     */
    public static String getDateStringToServer(Object dateTime) {
        return convertDateTimeStringToServer(dateTime);
    }

    /**
     * A server or display text as a Date; null when it cannot be read.
     */
    public static Date getDateFromString(String date) {
        DateTime dateTime = convertStringToDateTime(date);
        // The DateTime is converted only when parsing worked, so an unreadable text gives null
        // instead of an exception.
        return dateTime == null ? null : dateTime.toDate();
    }

    /**
     * A display (or server) text as a DateTime; null when it cannot be read.
     */
    public static DateTime getDateTimeFromDisplayString(String displayString) {
        // Uses the same parser as getDateFromString but keeps the Joda DateTime and its zone.
        return convertStringToDateTime(displayString);
    }

    public static String convertServerDateToDisplayDate(String date) {
        // Medium length, date only; the culture's configured pattern decides the exact text.
        return getStringFromDateWithCustomFormat(date, DateType.Medium, DateDisplayType.Date);
    }

    public static String convertServerDateToDisplayDateTime(String date) {
        return getStringFromDateWithCustomFormat(date, DateType.Medium, DateDisplayType.DateAndTime);
    }

    /**
     * As compareDates, with both texts read with the pattern: true when startDate is strictly after
     * refDate; null when either cannot be read.
     */
    public static Boolean compareDatesWithSpecificPattern(String startDate, String refDate, String pattern) {
        try {
            // An invalid pattern throws IllegalArgumentException and a null text throws
            // NullPointerException. Both give null, so callers cannot tell them apart from an
            // unreadable date.
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            // Equal moments give false; for example, comparing "01/03/2024" with itself returns
            // false.
            return formatter.parseDateTime(startDate).isAfter(formatter.parseDateTime(refDate));
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}

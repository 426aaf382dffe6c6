/*
 * Converts between the services' date texts, Date and Joda DateTime values, and display strings,
 * and does the calendar arithmetic for picker limits. Most readers go through getForcedDateTime,
 * which hands parsing to GlobalizationDateUtils. Display methods then format the resulting Date
 * with the shared medium or full format, or with the JDK's locale format when the shared one is
 * null. Texts sent to the services use Locale.ROOT patterns, while display texts and day
 * boundaries follow the device's default locale and time zone.
 */
package ca.com.melvono.celero.utils;

import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the services shown to the user (medium, full, month and year, hours), dates of the
 * pickers sent back to the services, and the date arithmetic of the pickers' limits.
 * Texts that are no date give "" when shown and null when read as a date.
 */
public class MobileDateUtils {

    private static final String SERVICES_DATE_PATTERN = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String MONTH_AND_YEAR_PATTERN = "MMMM yyyy";
    private static final String HOUR_PATTERN = "HH:mm";

    /**
     * The locale is read on every call, so a language change at runtime is picked up by the
     * formats that follow.
     */
    private static Locale locale() {
        return Locale.getDefault();
    }

    /**
     * A date text of the services (ISO, or a display text) as a date-time; null when it is empty,
     * the "no date" value of the services or not a date.
     */
    public static DateTime getForcedDateTime(String date) {
        // Null is checked here, before any library helper is called, so the helpers only receive a
        // non-null text.
        if (date == null || GlobalizationDateUtils.isEmptyDate(date)) {
            return null;
        }
        return GlobalizationDateUtils.convertStringToDateTime(date.trim());
    }

    public static Date convertStringDateToDate(String date) {
        DateTime dateTime = getForcedDateTime(date);
        return dateTime == null ? null : dateTime.toDate();
    }

    /**
     * A date shown in the medium format (as the pickers show it) read back as a date.
     */
    public static Date convertStringMediumDateToDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Any failure here, whether a ParseException or a missing medium format, falls back to
            // the services' own parsing, so ISO texts are accepted too.
            return GlobalizationDateUtils.getMediumDateFormat().parse(date);
        } catch (Exception e) {
            return convertStringDateToDate(date);
        }
    }

    public static String formatDateToMediumFormatString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = GlobalizationDateUtils.getMediumDateFormat();
        // The JDK medium date format for the device locale is used only when the shared helper
        // returns no format.
        return format != null ? format.format(date) : DateFormat.getDateInstance(DateFormat.MEDIUM, locale()).format(date);
    }

    public static String formatStringDateToMediumFormat(String date) {
        DateTime dateTime = getForcedDateTime(date);
        return dateTime == null ? "" : formatDateToMediumFormatString(dateTime.toDate());
    }

    /**
     * The date and time of a service date in the full format.
     */
    public static String formatStringDateWithFullFormat(String date) {
        DateTime dateTime = getForcedDateTime(date);
        if (dateTime == null) {
            return "";
        }
        SimpleDateFormat format = GlobalizationDateUtils.getDateFormatFromDateType(DateType.Full, DateDisplayType.Date);
        return format != null ? format.format(dateTime.toDate()) : DateFormat.getDateInstance(DateFormat.FULL, locale()).format(dateTime.toDate());
    }

    /**
     * A service date (as held in the extended properties of a product) in the medium format; a
     * text that is no date is shown as it is.
     */
    public static String formatConvertedServerDateStringToDisplay(String date) {
        DateTime dateTime = getForcedDateTime(date);
        if (dateTime == null) {
            return date == null ? "" : date;
        }
        return formatDateToMediumFormatString(dateTime.toDate());
    }

    public static String formatStringDateToMonthAndYear(Date date) {
        if (date == null) {
            return "";
        }
        String text = new SimpleDateFormat(MONTH_AND_YEAR_PATTERN, locale()).format(date);
        // Some locales, such as French, give month names in lower case, so only the first
        // character is raised to upper case.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(locale()) + text.substring(1);
    }

    /**
     * The date and time of the last access ("medium date, hh:mm"); the caller adds the zone.
     */
    public static String formatStringDateTimeWithTimezone(String date) {
        DateTime dateTime = getForcedDateTime(date);
        if (dateTime == null) {
            return "";
        }
        // The time part uses the 24-hour HH:mm pattern in the device locale.
        return formatDateToMediumFormatString(dateTime.toDate()) + " " + new SimpleDateFormat(HOUR_PATTERN, locale()).format(dateTime.toDate());
    }

    /**
     * A service date-time as the same day at 00:00:00 in the service's format.
     */
    public static String formatStringDateTimeToDateWithoutHours(String date) {
        DateTime dateTime = getForcedDateTime(date);
        if (dateTime == null) {
            return null;
        }
        // Locale.ROOT keeps the digits ASCII whatever the device language. The zero hour is
        // midnight in the device time zone, and the text carries no zone.
        return new SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.ROOT).format(getDateWithoutTime(dateTime.toDate()));
    }

    /**
     * An hour of a timetable ("08:30:00" or a date-time) as "08:30"; any other text as it is.
     */
    public static String formatDateToShowHour(String hour) {
        if (hour == null) {
            return "";
        }
        String text = hour.trim();
        // The pattern matches h:mm or hh:mm, optionally with seconds and a fraction. "8:30:00"
        // splits into 8, 30 and 00 and becomes "08:30", with the hour padded to two digits.
        if (text.matches("\\d{1,2}:\\d{2}(:\\d{2}(\\.\\d+)?)?")) {
            String[] parts = text.split(":");
            return String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(parts[0]), parts[1]);
        }
        DateTime dateTime = getForcedDateTime(text);
        // Any other text is tried as a full date-time. If that fails, the original untrimmed text
        // is returned.
        return dateTime == null ? hour : new SimpleDateFormat(HOUR_PATTERN, locale()).format(dateTime.toDate());
    }

    /**
     * The start of a filter range (a service or display date text) as that day at 00:00.
     */
    public static Date formatStartDateTypeRange(String date) {
        Date parsed = convertStringDateToDate(date);
        return parsed == null ? null : getDateWithoutTime(parsed);
    }

    /**
     * The end of a filter range as that day at 23:59:59.999.
     */
    public static Date formatEndDateTypeRange(String date) {
        Date parsed = convertStringDateToDate(date);
        if (parsed == null) {
            return null;
        }
        // Calendar.getInstance uses the default zone, so the end bound is the last millisecond of
        // that day in device time, and the range includes everything on its last day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * The date as the services take it in their queries ("yyyy-MM-dd").
     */
    public static String formatStringDateServices(Date date) {
        return date == null ? null : new SimpleDateFormat(SERVICES_DATE_PATTERN, Locale.ROOT).format(date);
    }

    /**
     * A date text written again with the given pattern; null when it is no date.
     */
    public static String formatStringToString(String date, String pattern) {
        Date parsed = convertStringDateToDate(date);
        // The text goes through the same services parser as convertStringDateToDate; only the
        // output pattern differs.
        return parsed == null ? null : new SimpleDateFormat(pattern, Locale.ROOT).format(parsed);
    }

    public static Date getDateWithoutTime(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // All four time fields are cleared, down to the millisecond, so two dates on the same
        // local day compare equal after this call.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The day of the date in the medium display format, as the pickers show it.
     */
    public static String getDateWithoutTimeAsString(Date date) {
        return date == null ? null : formatDateToMediumFormatString(getDateWithoutTime(date));
    }

    public static boolean isLastDayOfMonth(Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows the month and the leap year: the 28th of February is the last
        // day only in a common year.
        return calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The English name of today ("Monday"), as the branches' timetables name their days.
     */
    public static String currentDay() {
        // Locale.ENGLISH keeps the day name in English whatever the device language, so it can be
        // compared with the timetables' day names.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
    }

    public static Date datePlusDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date datePlusYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /**
     * The date moved by the given (negative) number of days: dateMinusDays(d, -1) is the day
     * before d.
     */
    public static Date dateMinusDays(Date date, int days) {
        // This uses the same field as datePlusDays; only the sign of days gives the direction.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date dateMinusMonths(Date date, int months) {
        // Calendar.add clamps the day, so moving -1 month from March 31 gives the last day of
        // February.
        return add(date, Calendar.MONTH, months);
    }

    public static Date dateMinusYears(Date date, int years) {
        // Moving -1 year from February 29 gives February 28, because Calendar.add clamps the day
        // to the month's length.
        return add(date, Calendar.YEAR, years);
    }

    private static Date add(Date date, int field, int amount) {
        if (date == null) {
            return null;
        }
        // Each call builds its own Calendar in the default zone, so the helper keeps no state and
        // moves by local calendar days, not by fixed 24-hour spans.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}

/*
 * Converts dates between server strings, Date and Joda DateTime values, and display text in the
 * current locale, mixing java.text and Joda-Time formatting. Display patterns come from
 * ConfigData.getDatePatterns(). The locale's own DateFormat styles are the fallback when building
 * a SimpleDateFormat from the configured pattern throws. Server text always uses the fixed pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSS. When ConfigData.getForcedTimezoneId() is non-null, several methods
 * format or parse in that zone instead of the device default. Most parsing goes through
 * convertStringToDateTime, and isEmptyDate builds on it to decide when a value should be shown as
 * blank.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DateAndTimePatterns;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;


public class GlobalizationDateUtils {

    /**
     * Asks java.text for the current locale's date format at a DateFormat style constant (FULL,
     * LONG, MEDIUM or SHORT) and returns its pattern text; the cast relies on the instance being a
     * SimpleDateFormat.
     */
    public static String getLocalizedDatePattern(int dateStyle) {
        return ((SimpleDateFormat) DateFormat.getDateInstance(dateStyle, LocaleUtils.getCurrentLocale().getLocale())).toPattern();
    }

    @SuppressWarnings("ResourceType")
    public static String getDatePattern(DateType dateType, DateDisplayType displayType) {
        // Picks the configured pattern for the style and display type. DateAndTime joins date
        // pattern, configured separator and time pattern with nothing else between them. For
        // example, a short date "dd/MM/yyyy", separator " " and short time "HH:mm" give
        // "dd/MM/yyyy HH:mm". A null config entry becomes the text "null" through String.format,
        // and unmatched enum values give "".
        DateAndTimePatterns dateAndTimePatterns = ConfigData.getDatePatterns();
        String pattern;

        switch (dateType) {
            case Full:
                switch (displayType) {
                    case Date:
                        pattern = String.format("%1$s", dateAndTimePatterns.getFullDate());
                        break;
                    case Time:
                        pattern = String.format("%1$s", dateAndTimePatterns.getFullTime());
                        break;
                    case DateAndTime:
                        pattern = String.format("%1$s%2$s%3$s", dateAndTimePatterns.getFullDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getFullTime());
                        break;
                    default:
                        pattern = "";
                }
                break;

            case Long:
                switch (displayType) {
                    case Date:
                        pattern = String.format("%1$s", dateAndTimePatterns.getLongDate());
                        break;
                    case Time:
                        pattern = String.format("%1$s", dateAndTimePatterns.getLongTime());
                        break;
                    case DateAndTime:
                        pattern = String.format("%1$s%2$s%3$s", dateAndTimePatterns.getLongDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getLongTime());
                        break;
                    default:
                        pattern = "";
                }
                break;

            case Medium:
                switch (displayType) {
                    case Date:
                        pattern = String.format("%1$s", dateAndTimePatterns.getMediumDate());
                        break;
                    case Time:
                        // Medium has no time pattern of its own here: it pairs the medium date
                        // with the short time, both alone and in DateAndTime.
                        pattern = String.format("%1$s", dateAndTimePatterns.getShortTime());
                        break;
                    case DateAndTime:
                        pattern = String.format("%1$s%2$s%3$s", dateAndTimePatterns.getMediumDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getShortTime());
                        break;
                    default:
                        pattern = "";
                }
                break;

            case Short:
                switch (displayType) {
                    case Date:
                        pattern = String.format("%1$s", dateAndTimePatterns.getShortDate());
                        break;
                    case Time:
                        pattern = String.format("%1$s", dateAndTimePatterns.getShortTime());
                        break;
                    case DateAndTime:
                        pattern = String.format("%1$s%2$s%3$s", dateAndTimePatterns.getShortDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getShortTime());
                        break;
                    default:
                        pattern = "";
                }
                break;

            default:
                pattern = "";
        }

        return pattern;
    }

    /**
     * Same lookup as getLocalizedDatePattern, but for the locale's time format at the given style.
     */
    public static String getLocalizedTimePattern(int timeStyle) {
        return ((SimpleDateFormat) DateFormat.getTimeInstance(timeStyle, LocaleUtils.getCurrentLocale().getLocale())).toPattern();
    }

    @Deprecated
    public static Boolean compareDateWithTodaysDate(String start_date) {
        // A null reference date makes compareDates compare against the current time.
        return compareDates(start_date, null);
    }

    /**
     * Returns true only when start_date is strictly later than ref_date, or later than now when
     * ref_date is null; equal or earlier gives false. An unparseable string makes
     * convertStringToDateTime return null, so toDate throws. That exception, like any other, is
     * logged and turns into false.
     */
    public static Boolean compareDates(String start_date, String ref_date) {
        try {
            Date date = convertStringToDateTime(start_date).toDate();
            // The current time is printed as server text and parsed back, so it goes through the
            // same forced-zone and millisecond handling as a string argument would.
            Date otherDate = convertStringToDateTime(ref_date == null ? convertDateTimeStringToServer(new DateTime()) : ref_date).toDate();
            //noinspection SimplifiableIfStatement
            if (date.compareTo(otherDate) < 0) {
                return false;
            }
            // Earlier dates were already ruled out, so a non-zero result here means strictly
            // later.
            return date.compareTo(otherDate) != 0;
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return false;
        }
    }

    @Deprecated
    public static DateTime convertDateStringToDateTime(String dateTime) {
        return convertStringToDateTime(dateTime);
    }

    public static String convertDateStringToServer(Date date) {
        // The formatter has no zone set, so the millis are printed in the default zone; the forced
        // zone is not applied here, unlike convertDateTimeStringToServer.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(date.getTime());
    }

    /**
     * Accepts a DateTime or a Date; any other type, null included, returns null.
     */
    public static String convertDateTimeStringToServer(Object dateTime) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

        if (ConfigData.getForcedTimezoneId() != null) {
            // With a forced zone, both branches print the instant as wall time in that zone.
            // Without one, a DateTime prints in its own zone and a Date prints in the default
            // zone.
            dateTimeFormatter = dateTimeFormatter.withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId())));
        }

        String formattedDate = null;
        if (dateTime instanceof DateTime) {
            formattedDate = dateTimeFormatter.print((DateTime) dateTime);
        } else if (dateTime instanceof Date) {
            formattedDate = dateTimeFormatter.print(((Date) dateTime).getTime());
        }
        return formattedDate;
    }

    public static DateTime convertDateToDateTime(Date date) {
        // Round-trips the date through the short date pattern, so fields the pattern lacks are
        // dropped. With "dd/MM/yyyy", a Date at 14:30 comes back as midnight of that day in the
        // default zone. The java.text pattern is reused as a Joda pattern. Null input and any
        // pattern or parse error return null.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getDateFormatFromDateType(DateType.Short, DateDisplayType.Date).toPattern());
        try {
            return formatter.parseDateTime(formatter.print(date.getTime()));
        } catch (Exception e) {
            return null;
        }
    }

    public static String convertDateToString(Date date) {
        try {
            // Formats with the short date display format; null input or any formatting error gives
            // null.
            return getDateFormatFromDateType(DateType.Short, DateDisplayType.Date).format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns a String, Date or DateTime into the server text for the last millisecond of its day.
     * Strings are parsed, and Dates are first cut to their day by convertDateToDateTime. Null,
     * other types and values that fail to convert give null.
     */
    public static String convertDisplayEndDateToServer(Object dateValue) {
        DateTime datetime = null;
        if (dateValue != null) {
            if (dateValue instanceof String) {
                datetime = convertStringToDateTime((String) dateValue);
            } else if (dateValue instanceof Date) {
                datetime = convertDateToDateTime((Date) dateValue);
            } else if (dateValue instanceof DateTime) {
                datetime = (DateTime) dateValue;
            }
        }

        if (datetime == null) {
            return null;
        }
        // withTime sets the wall time in the DateTime's own zone, then the instant is printed in
        // the default zone. When those zones match, the text ends in T23:59:59.999.
        return convertDateStringToServer(datetime.withTime(23, 59, 59, 999).toDate());
    }

    /**
     * Same conversion as convertDisplayEndDateToServer, but anchored to the first millisecond of
     * the day.
     */
    public static String convertDisplayStartDateToServer(Object dateValue) {
        DateTime datetime = null;
        if (dateValue != null) {
            if (dateValue instanceof String) {
                datetime = convertStringToDateTime((String) dateValue);
            } else if (dateValue instanceof Date) {
                datetime = convertDateToDateTime((Date) dateValue);
            } else if (dateValue instanceof DateTime) {
                datetime = (DateTime) dateValue;
            }
        }

        if (datetime == null) {
            return null;
        }

        // When the DateTime's zone matches the default zone, the text ends in T00:00:00.000.
        return convertDateStringToServer(datetime.withTime(0, 0, 0, 0).toDate());
    }

    @Deprecated
    public static String convertServerDateToDisplay(String date) {
        // Shows a medium date with short time, or "-" when the value counts as empty.
        return getStringFromDateWithCustomFormat(date, DateType.Medium, DateDisplayType.DateAndTime);
    }

    @Deprecated
    public static String convertServerDateToDisplay(String date, String blankString) {
        // Same display, but returns blankString for null or unsupported input instead of "-".
        return convertServerDateToDisplay(date, blankString, DateType.Medium, DateDisplayType.DateAndTime);
    }

    @Deprecated
    public static String convertServerDateToDisplay(String date, String blankString, DateType dateType, DateDisplayType dateDisplayType) {
        return getStringFromDateWithCustomFormat(date, blankString, dateType, dateDisplayType);
    }

    /**
     * Parses text with an explicit pattern in the current locale and returns null for empty input
     * or a ParseException. The isEmptyDate check parses with the ISO, short and medium patterns,
     * not with pattern. Text only the given pattern can read therefore also returns null.
     */
    public static Date convertStringDateWithPatternToDate(String stringDate, String pattern) {
        if (isEmptyDate(stringDate)) {
            return null;
        }

        DateFormat df = new SimpleDateFormat(pattern, LocaleUtils.getCurrentLocale().getLocale());

        // A forced zone makes the text be read as wall time in that zone rather than in the
        // default zone.
        if (ConfigData.getForcedTimezoneId() != null) {
            df.setTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId()));
        }

        try {
            if (ConfigData.getForcedTimezoneId() != null) {
                DateTime datetime = new DateTime(df.parse(stringDate), DateTimeZone.forTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId())));
                return datetime.toDate();
            } else {
                return df.parse(stringDate);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Tries Joda's ISO parser first, which accepts date-only text, full date-time text and an
     * optional offset. It then tries the short and the medium display patterns, in that order, in
     * the current locale, and returns the first success. Null or text no parser accepts ends as
     * null.
     */
    public static DateTime convertStringToDateTime(String stringDate) {
        try {
            return ISODateTimeFormat.dateTimeParser().parseDateTime(stringDate);
        } catch (Exception e) {
            // Trying with short format
            SimpleDateFormat shortFormat = getDateFormatFromDateType(DateType.Short, DateDisplayType.Date);
            SimpleDateFormat mediumFormat = getMediumDateFormat();
            SimpleDateFormat[] formats = {shortFormat, mediumFormat};

            for (SimpleDateFormat formatter : formats) {
                try {
                    // The SimpleDateFormat pattern text is reused as a Joda pattern, so the result
                    // carries the default zone.
                    return DateTimeFormat.forPattern(formatter.toPattern()).withLocale(LocaleUtils.getCurrentLocale().getLocale()).parseDateTime(stringDate);
                } catch (Exception ignored) {
                }
            }

            return null;
        }
    }

    @SuppressWarnings("ResourceType")
    public static SimpleDateFormat getDateFormatFromDateType(DateType dateType, DateDisplayType displayType) {
        SimpleDateFormat toReturn;

        try {
            toReturn = new SimpleDateFormat(getDatePattern(dateType, displayType), LocaleUtils.getCurrentLocale().getLocale());
        } catch (Exception e) {
            String pattern;

            switch (dateType) {
                case Full:
                    switch (displayType) {
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.FULL);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.FULL);
                            break;
                        case DateAndTime:
                            // The fallback joins date and time with a single space; the configured
                            // separator is not used in this branch.
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.FULL), " ", getLocalizedTimePattern(DateFormat.FULL));
                            break;
                        default:
                            pattern = getLocalizedDatePattern(DateFormat.SHORT);
                    }
                    break;

                case Long:
                    switch (displayType) {
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.LONG);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.LONG);
                            break;
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.LONG), " ", getLocalizedTimePattern(DateFormat.LONG));
                            break;
                        default:
                            pattern = getLocalizedDatePattern(DateFormat.SHORT);
                    }
                    break;

                case Medium:
                    switch (displayType) {
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.MEDIUM);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.SHORT);
                            break;
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.MEDIUM), " ", getLocalizedTimePattern(DateFormat.SHORT));
                            break;
                        default:
                            // Unmatched display types, and unmatched date types below, fall back
                            // to the locale's short date pattern.
                            pattern = getLocalizedDatePattern(DateFormat.SHORT);
                    }
                    break;

                case Short:
                    switch (displayType) {
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.SHORT);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.SHORT);
                            break;
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.SHORT), " ", getLocalizedTimePattern(DateFormat.SHORT));
                            break;
                        default:
                            pattern = getLocalizedDatePattern(DateFormat.SHORT);
                    }
                    break;

                default:
                    pattern = getLocalizedDatePattern(DateFormat.SHORT);
            }

            toReturn = new SimpleDateFormat(pattern, LocaleUtils.getCurrentLocale().getLocale());
        }

        return toReturn;
    }

    @Deprecated
    public static String getDateStringFromDateType(String date, DateType dateType, DateDisplayType displayType) {
        // Formats through the "-" placeholder variant of getStringFromDateWithCustomFormat.
        return getStringFromDateWithCustomFormat(date, dateType, displayType);
    }

    /**
     * Prints the DateTime as server text, applying any forced zone, then parses it back. The text
     * has no offset, so the ISO parser reads it in the default zone. The result is formatted as a
     * medium date. A null argument passes through as null and ends in a null return, and so does
     * any failure.
     */
    public static String getDateStringToDisplay(DateTime dateTime) {
        try {
            DateTime temp = convertStringToDateTime(GlobalizationDateUtils.convertDateTimeStringToServer(dateTime));
            DateFormat outputFormat = GlobalizationDateUtils.getMediumDateFormat();

            if (temp != null) {
                return outputFormat.format(temp.toDate());
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @SuppressWarnings("WeakerAccess")
    public static SimpleDateFormat getMediumDateFormat() {
        return getDateFormatFromDateType(DateType.Medium, DateDisplayType.Date);
    }

    /**
     * Parses with the ISO, short and medium formats in turn. Text that none of them accepts
     * returns 0, which is the same value as the epoch itself.
     */
    public static long getMillisFromDisplayString(String displayString) {
        DateTime date = convertStringToDateTime(displayString);
        if (date == null) {
            return 0;
        }

        return date.toDate().getTime();
    }

    /**
     * Formats a Date or a String with the chosen style and returns "-" when the value counts as
     * empty. date must not be null, since toString is called on it before any type check.
     */
    public static String getStringFromDateWithCustomFormat(Object date, DateType dateType, DateDisplayType displayType) {
        String string = "-";

        // A Date is printed as server text first so that isEmptyDate can judge it; any other
        // object is judged by its toString.
        if (isEmptyDate(date instanceof Date ? convertDateTimeStringToServer(date) : date.toString())) {
            return string;
        }

        DateFormat df = getDateFormatFromDateType(dateType, displayType);

        // Only Date and String are formatted. Any other type, a DateTime included, passes the
        // empty check through its toString but still returns "-".
        if (date instanceof Date || date instanceof String) {
            try {
                DateTime datetime;
                if (ConfigData.getForcedTimezoneId() != null) {
                    df.setTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId()));
                    // Joda's DateTime(Object) accepts a Date or ISO text. With a forced zone, both
                    // the DateTime and the output format use that zone, so the wall time shown is
                    // in that zone.
                    datetime = new DateTime(date, DateTimeZone.forTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId())));
                } else {
                    datetime = new DateTime(date);
                }
                string = df.format(datetime.toDate());
            } catch (Exception e) {
                // Non-ISO text makes the DateTime constructor throw, and the raw input is shown
                // unchanged.
                string = date.toString();
            }
        }

        return string;
    }

    /**
     * Like the three-argument overload, but with no empty-date check and a caller-supplied
     * placeholder. Null or an unsupported type returns blankString. An empty string throws in the
     * DateTime constructor and comes back as "", not blankString. The sentinel
     * "0001-01-01T00:00:00" is formatted as a real date in year 1.
     */
    public static String getStringFromDateWithCustomFormat(Object date, String blankString, DateType dateType, DateDisplayType displayType) {
        String string = blankString;
        DateFormat df = getDateFormatFromDateType(dateType, displayType);

        if (date instanceof Date || date instanceof String) {
            try {
                DateTime datetime;
                if (ConfigData.getForcedTimezoneId() != null) {
                    df.setTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId()));
                    datetime = new DateTime(date, DateTimeZone.forTimeZone(TimeZone.getTimeZone(ConfigData.getForcedTimezoneId())));
                } else {
                    datetime = new DateTime(date);
                }
                string = df.format(datetime.toDate());
            } catch (Exception e) {
                string = date.toString();
            }
        }

        return string;
    }

    /**
     * A date counts as empty when it is blank, the 0001-01-01T00:00:00 sentinel, unparseable, or a
     * value whose year is zero.
     */
    public static boolean isEmptyDate(String date) {
        // Covers both null and the zero-length string.
        if (TextUtils.isEmpty(date)) {
            return true;
        }

        // Only this exact text, ignoring case, matches. "0001-01-01T00:00:00.000" goes on to
        // parsing, has year 1 and so counts as non-empty.
        if ("0001-01-01T00:00:00".equalsIgnoreCase(date)) {
            return true;
        }

        DateTime datetime = convertStringToDateTime(date);

        if (datetime == null) {
            return true;
        }

        // Only a parsed year of exactly zero counts as empty here.
        return datetime.year().get() == 0;
    }
}

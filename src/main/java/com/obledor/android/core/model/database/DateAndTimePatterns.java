/*
 * Holds the app-wide date and time format patterns in one lazily created instance. loadPatterns
 * fills each field from the cached culture settings for the current locale, and falls back field
 * by field to the JDK's SimpleDateFormat pattern for that locale and to a single-space separator.
 * As a Gson deserializer, deserialize copies snake_case keys from a JSON object into the instance
 * it is called on. Getters return whatever the last loadPatterns or deserialize set, and all
 * fields are null before either runs.
 */
package com.obledor.android.core.model.database;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.utils.LocaleUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateAndTimePatterns implements Serializable, JsonDeserializer<DateAndTimePatterns> {
    /**
     * Used when the culture settings give no separator, or when there are no culture settings.
     */
    public static final String DEFAULT_DATE_AND_TIME_SEPARATOR = " ";
    private static DateAndTimePatterns dateAndTimePatterns;
    private String shortDate;
    private String mediumDate;
    private String longDate;
    private String fullDate;
    private String dateAndTimeSeparator;
    private String shortTime;
    private String longTime;
    private String fullTime;

    /**
     * The first construction goes through getSingleton while the field is still null. Any
     * construction after the singleton exists throws.
     */
    private DateAndTimePatterns() {
        if (dateAndTimePatterns != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * getDateInstance returns a DateFormat, and the cast assumes it is a SimpleDateFormat so that
     * toPattern is available.
     */
    private String getDateDefaultPattern(int style, Locale locale) {
        SimpleDateFormat d = (SimpleDateFormat) SimpleDateFormat.getDateInstance(style, locale);
        return d.toPattern();
    }

    /**
     * Double-checked locking creates the instance once, and the lock is taken only on the first
     * calls.
     */
    public static DateAndTimePatterns getSingleton() {
        if (dateAndTimePatterns == null) {
            synchronized (DateAndTimePatterns.class) {
                if (dateAndTimePatterns == null) {
                    dateAndTimePatterns = new DateAndTimePatterns();
                }
            }
        }
        return dateAndTimePatterns;
    }

    private String getTimeDefaultPattern(int style, Locale locale) {
        SimpleDateFormat d = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(style, locale);
        return d.toPattern();
    }

    @Override
    public DateAndTimePatterns deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON null leaves all fields unchanged and returns the singleton.
        if (json.isJsonNull()) {
            return DateAndTimePatterns.getSingleton();
        }
        JsonObject jsonObject = json.getAsJsonObject();

        DateAndTimePatterns.getSingleton();

        if (jsonObject != null) {
            // Each absent key sets its field to null rather than to a locale default.
            shortDate = jsonObject.get("short_date") != null ? jsonObject.get("short_date").getAsString() : null;
            mediumDate = jsonObject.get("medium_date") != null ? jsonObject.get("medium_date").getAsString() : null;
            longDate = jsonObject.get("long_date") != null ? jsonObject.get("long_date").getAsString() : null;
            fullDate = jsonObject.get("full_date") != null ? jsonObject.get("full_date").getAsString() : null;
            dateAndTimeSeparator = jsonObject.get("date_and_time_separator") != null ? jsonObject.get("date_and_time_separator").getAsString() : null;
            shortTime = jsonObject.get("short_time") != null ? jsonObject.get("short_time").getAsString() : null;
            longTime = jsonObject.get("long_time") != null ? jsonObject.get("long_time").getAsString() : null;
            fullTime = jsonObject.get("full_time") != null ? jsonObject.get("full_time").getAsString() : null;
        }

        // Returns the instance deserialize ran on, which may differ from the one getSingleton
        // holds.
        return this;
    }

    public String getDateAndTimeSeparator() {
        return dateAndTimeSeparator;
    }

    public String getFullDate() {
        return fullDate;
    }

    public String getFullTime() {
        return fullTime;
    }

    public String getLongDate() {
        return longDate;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getMediumDate() {
        return mediumDate;
    }

    public String getShortDate() {
        return shortDate;
    }

    public String getShortTime() {
        return shortTime;
    }

    public void loadPatterns() {
        // The locale's BCP 47 tag, for example "en-US", selects the culture entry. With no match,
        // getCultureSettings hands back the default entry.
        Locale defaultLocale = LocaleUtils.getCurrentLocale().getLocale();

        CultureSettings cultureSettings = DataCacheData.getCultureSettings(defaultLocale.toLanguageTag());

        if (cultureSettings != null) {
            // Each field falls back on its own, so a culture with only a date format still gets
            // JDK time patterns.
            dateAndTimeSeparator = (cultureSettings.getDateTimeSeparator() != null ?
                    cultureSettings.getDateTimeSeparator() : DEFAULT_DATE_AND_TIME_SEPARATOR);

            shortDate = cultureSettings.getDateFormat() != null ?
                    cultureSettings.getDateFormat() : getDateDefaultPattern(SimpleDateFormat.SHORT, defaultLocale);
            mediumDate = cultureSettings.getDateMediumFormat() != null ?
                    cultureSettings.getDateMediumFormat() : getDateDefaultPattern(SimpleDateFormat.MEDIUM, defaultLocale);
            longDate = cultureSettings.getDateCompleteFormat() != null ?
                    cultureSettings.getDateCompleteFormat() : getDateDefaultPattern(SimpleDateFormat.LONG, defaultLocale);
            fullDate = cultureSettings.getDateFullFormat() != null ?
                    cultureSettings.getDateFullFormat() : getDateDefaultPattern(SimpleDateFormat.FULL, defaultLocale);

            // Every lowercase 't' is replaced with 'a', SimpleDateFormat's AM/PM letter, so "h:mm
            // tt" becomes "h:mm aa". Any 't' inside quoted literal text is also replaced. The JDK
            // fallback is left unchanged.
            shortTime = cultureSettings.getTimeFormat() != null ?
                    cultureSettings.getTimeFormat().replace("t", "a") : getTimeDefaultPattern(SimpleDateFormat.SHORT, defaultLocale);
            longTime = cultureSettings.getTimeCompleteFormat() != null ?
                    cultureSettings.getTimeCompleteFormat().replace("t", "a") : getTimeDefaultPattern(SimpleDateFormat.LONG, defaultLocale);
            fullTime = cultureSettings.getTimeFullFormat() != null ?
                    cultureSettings.getTimeFullFormat().replace("t", "a") : getTimeDefaultPattern(SimpleDateFormat.FULL, defaultLocale);
        } else {
            // With no culture settings, every field takes the JDK pattern for the current locale.
            dateAndTimeSeparator  = DEFAULT_DATE_AND_TIME_SEPARATOR;

            shortDate = getDateDefaultPattern(SimpleDateFormat.SHORT, defaultLocale);
            mediumDate = getDateDefaultPattern(SimpleDateFormat.MEDIUM, defaultLocale);
            longDate = getDateDefaultPattern(SimpleDateFormat.LONG, defaultLocale);
            fullDate = getDateDefaultPattern(SimpleDateFormat.FULL, defaultLocale);

            shortTime = getTimeDefaultPattern(SimpleDateFormat.SHORT, defaultLocale);
            longTime = getTimeDefaultPattern(SimpleDateFormat.LONG, defaultLocale);
            fullTime = getTimeDefaultPattern(SimpleDateFormat.FULL, defaultLocale);
        }
    }
}

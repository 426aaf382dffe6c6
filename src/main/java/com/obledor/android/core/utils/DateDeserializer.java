/*
 * Gson passes each date element to deserialize, which tries the forms in order: the /Date(...)/
 * wrapper, then a bare number, then Joda's ISO parser. The first form that matches wins, and a
 * text that none can read raises JsonParseException.
 */
package com.obledor.android.core.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.joda.time.format.ISODateTimeFormat;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the dates the server sends: ISO-8601 text ("2024-03-01", "2024-03-01T10:15:30.123Z",
 * "2024-03-01T10:15:30+01:00"), the "/Date(1709287200000)/" form, or epoch milliseconds. An empty
 * value gives null.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    private static final Pattern MS_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String value = json.getAsString().trim();
        if (value.isEmpty()) {
            return null;
        }

        Matcher msDate = MS_DATE.matcher(value);
        if (msDate.matches()) {
            // Only the milliseconds group is used; the optional offset is matched but not applied.
            return new Date(Long.parseLong(msDate.group(1)));
        }
        // Nine or more digits count as epoch milliseconds, so "20240301", which has only 8 digits,
        // goes on to the ISO parser instead.
        if (value.matches("-?\\d{9,}")) {
            return new Date(Long.parseLong(value));
        }
        try {
            // Texts without a zone are read in the default time zone.
            return ISODateTimeFormat.dateTimeParser().parseDateTime(value).toDate();
        } catch (IllegalArgumentException e) {
            throw new JsonParseException("Unparseable date: " + value, e);
        }
    }
}

/*
 * Builds a Gson instance for the app's JSON and offers null-tolerant helpers around org.json. Each
 * gsonConstructor call creates a new Gson that maps Java field names to lower-case underscore
 * keys, so fooBar reads and writes foo_bar. It parses Date through DateDeserializer and hands the
 * three pattern classes to their singletons as type adapters. The helpers skip null names or
 * values and print JSONException stack traces instead of throwing.
 */
package com.obledor.android.core.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DateAndTimePatterns;
import com.obledor.android.core.model.database.NumberPatterns;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static Gson gsonConstructor() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        builder.registerTypeAdapter(DateAndTimePatterns.class, DateAndTimePatterns.getSingleton());
        builder.registerTypeAdapter(CurrencyPatterns.class, CurrencyPatterns.getSingleton());
        builder.registerTypeAdapter(NumberPatterns.class, NumberPatterns.getSingleton());

        return builder.create();
    }

    public static String jsonGetString(JSONObject obj, String name) {
        // Returns null for a null name, a missing key or a getString failure; obj itself must not
        // be null.
        if (name != null && obj.has(name)) {
            try {
                return obj.getString(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void jsonPut(JSONObject obj, String name, Boolean value) {
        // A null name or value leaves the object unchanged; an existing key is neither removed nor
        // set to null.
        if (name != null && value != null) {
            try {
                obj.put(name, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void jsonPut(JSONObject obj, String name, Integer value) {
        if (name != null && value != null) {
            try {
                obj.put(name, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void jsonPut(JSONObject obj, String name, String value) {
        if (name != null && value != null) {
            try {
                obj.put(name, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

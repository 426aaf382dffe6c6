/*
 * Holds the app-wide number formatting symbols (decimal separator, group separator and negative
 * pattern) in one lazily created instance. loadPatterns takes them from the cached culture
 * settings for the current locale's language tag, and falls back to the locale's
 * DecimalFormatSymbols and an empty negative pattern. deserialize copies the matching snake_case
 * JSON keys into the instance it is called on and returns it.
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
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberPatterns implements Serializable, JsonDeserializer<NumberPatterns> {
    private static NumberPatterns numberPatterns;
    private String decimalSeparator;
    private String groupSeparator;
    private String negativePattern;

    /**
     * Construction after the singleton exists throws, so the instance from getSingleton stays the
     * only one created that way.
     */
    private NumberPatterns() {
        if (numberPatterns != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * Double-checked locking creates the instance once, on first use.
     */
    public static NumberPatterns getSingleton() {
        if (numberPatterns == null) {
            synchronized (NumberPatterns.class) {
                if (numberPatterns == null) {
                    numberPatterns = new NumberPatterns();
                }
            }
        }
        return numberPatterns;
    }

    @Override
    public NumberPatterns deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A JSON null returns the singleton with its fields unchanged.
        if (json.isJsonNull()) {
            return NumberPatterns.getSingleton();
        }
        JsonObject jsonObject = json.getAsJsonObject();

        DateAndTimePatterns.getSingleton();

        if (jsonObject != null) {
            // Absent keys leave their fields null rather than falling back to locale symbols.
            decimalSeparator = jsonObject.get("decimal_separator") != null ? jsonObject.get("decimal_separator").getAsString() : null;
            groupSeparator = jsonObject.get("group_separator") != null ? jsonObject.get("group_separator").getAsString() : null;
            negativePattern = jsonObject.get("negative_pattern") != null ? jsonObject.get("negative_pattern").getAsString() : null;
        }
        return this;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public String getNegativePattern() {
        return negativePattern;
    }

    public void loadPatterns() {
        // The locale's language tag is matched case-insensitively against the cached culture ISO
        // codes.
        Locale defaultLocale = LocaleUtils.getCurrentLocale().getLocale();

        CultureSettings cultureSettings = DataCacheData.getCultureSettings(defaultLocale.toLanguageTag());

        if (cultureSettings != null) {
            // Each missing culture value falls back to the locale's symbol, so for Locale.GERMANY
            // the defaults are "," and ".".
            decimalSeparator = cultureSettings.getNumericDecimalSeparator() != null ? cultureSettings.getNumericDecimalSeparator() : String.valueOf(DecimalFormatSymbols.getInstance(defaultLocale).getDecimalSeparator());
            groupSeparator = cultureSettings.getNumericGroupSeparator() != null ? cultureSettings.getNumericGroupSeparator() : String.valueOf(DecimalFormatSymbols.getInstance(defaultLocale).getGroupingSeparator());
            // There is no locale fallback for the negative pattern: an empty string means the
            // culture supplied none.
            negativePattern = cultureSettings.getNumericNegativePattern() != null ? cultureSettings.getNumericNegativePattern() : "";
        } else {
            // Without culture settings, both separators come from the locale and the negative
            // pattern is empty.
            decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(defaultLocale).getDecimalSeparator());
            groupSeparator = String.valueOf(DecimalFormatSymbols.getInstance(defaultLocale).getGroupingSeparator());
            negativePattern = "";
        }
    }
}

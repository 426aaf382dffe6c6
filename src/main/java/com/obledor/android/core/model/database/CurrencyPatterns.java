/*
 * Holds one set of currency formatting settings: where the symbol and code go, the group and
 * decimal separators, the minimum and maximum fraction digits, and the positive and negative
 * patterns, plus a map of CurrencySpec objects keyed by string. These values are filled in one of
 * three ways: Gson calls deserialize with a JSON object; loadPatterns reads the cached culture
 * settings for the current locale and falls back to the JDK's locale data; or loadCurrencySpecList
 * replaces only the map from the cache. All fields stay null until one of these runs. getSingleton
 * creates the shared instance lazily, and the private constructor blocks any second one.
 */
package com.obledor.android.core.model.database;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.utils.LocaleUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencyPatterns implements Serializable, JsonDeserializer<CurrencyPatterns> {

    /**
     * The lazily created shared instance, which stays null until the first getSingleton call.
     */
    private static CurrencyPatterns currencyPatterns = null;

    // Private Constructor //
    private CurrencyPatterns() {
        // Once the shared instance exists, any further construction throws, so getSingleton stays
        // the only way to get an instance.
        if (currencyPatterns != null)
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
    }

    // static method to create instance of Singleton class //
    public static CurrencyPatterns getSingleton() {
        // The outer check skips locking once the instance is set. The inner check stops two
        // threads that both saw null from each building an instance.
        if (currencyPatterns == null) {
            synchronized (DateAndTimePatterns.class) {
                if (currencyPatterns == null)
                    currencyPatterns = new CurrencyPatterns();
            }
        }
        return currencyPatterns;
    }

    /**
     * Maps JSON keys to fields, and a missing key gets a default. Missing boolean keys become
     * false, while missing string and integer keys become null. For example,
     * {"currency_decimal_digits_minimum": 2} gives a minimum of 2, a maximum of null and
     * currencyToTheRight false. The object filled and returned is this, the instance Gson invoked.
     */
    @Override
    public CurrencyPatterns deserialize(JsonElement paramJsonElement, Type paramTypeB, JsonDeserializationContext context) {
        // A JSON null returns the shared instance and parses nothing.
        if (paramJsonElement.isJsonNull())
            return getSingleton();

        // Gson's getAsJsonObject throws IllegalStateException when the element is not an object,
        // such as an array or primitive.
        final JsonObject jsonObject = paramJsonElement.getAsJsonObject();

        // Makes sure the shared instance exists before fields are assigned.
        getSingleton();

        if (jsonObject != null) {

            this.currencyToTheRight = jsonObject.get("currency_to_the_right") != null && jsonObject.get("currency_to_the_right").getAsBoolean();
            this.currencySymbol = jsonObject.get("currency_symbol") != null && jsonObject.get("currency_symbol").getAsBoolean();
            this.currencyGroupSeparator = jsonObject.get("currency_group_separator") != null ? jsonObject.get("currency_group_separator").getAsString() : null;
            this.currencyDecimalSeparator = jsonObject.get("currency_decimal_separator") != null ? jsonObject.get("currency_decimal_separator").getAsString() : null;
            this.currencyDecimalDigitsMinimum = jsonObject.get("currency_decimal_digits_minimum") != null ? Integer.valueOf(jsonObject.get("currency_decimal_digits_minimum").getAsInt()) : null;
            this.currencyDecimalDigitsMaximum = jsonObject.get("currency_decimal_digits_maximum") != null ? Integer.valueOf(jsonObject.get("currency_decimal_digits_maximum").getAsInt()) : null;
            this.currencyCode = jsonObject.get("currency_code") != null && jsonObject.get("currency_code").getAsBoolean();
            this.currencyCodeToTheRight = jsonObject.get("currency_code_to_the_right") != null && jsonObject.get("currency_code_to_the_right").getAsBoolean();
            this.currencyCodeSeparator = jsonObject.get("currency_code_separator") != null ? jsonObject.get("currency_code_separator").getAsString() : null;
            this.currencyNegativePattern = jsonObject.get("currency_negative_pattern") != null ? jsonObject.get("currency_negative_pattern").getAsString() : null;
            this.currencyPositivePattern = jsonObject.get("currency_positive_pattern") != null ? jsonObject.get("currency_positive_pattern").getAsString() : null;

            // Gson returns null here when the key is absent, and then the existing map is kept
            // rather than cleared.
            final JsonObject currencySpecListJsonObj = jsonObject.getAsJsonObject("currency_spec_list");
            if (currencySpecListJsonObj != null) {
                Gson gson = new Gson();
                // A new map is built, and each entry is parsed on its own into a CurrencySpec with
                // a plain Gson instance, under the same key it had in the JSON.
                this.currencySpecList = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : currencySpecListJsonObj.entrySet()) {
                    this.currencySpecList.put(entry.getKey(), gson.fromJson(entry.getValue(), CurrencySpec.class));
                }
            }
        }

        return this;
    }

    /**
     * Boxed types let null mean "not loaded yet", and callers of these getters must allow for it.
     */
    private Boolean currencyToTheRight, currencySymbol, currencyCode, currencyCodeToTheRight;
    private String currencyGroupSeparator, currencyDecimalSeparator, currencyCodeSeparator, currencyNegativePattern, currencyPositivePattern;

    private Integer currencyDecimalDigitsMinimum, currencyDecimalDigitsMaximum;

    public Boolean getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCodeSeparator() {
        return currencyCodeSeparator;
    }

    public Boolean getCurrencyCodeToTheRight() {
        return currencyCodeToTheRight;
    }

    public Integer getCurrencyDecimalDigitsMaximum() {
        return currencyDecimalDigitsMaximum;
    }

    public Integer getCurrencyDecimalDigitsMinimum() {
        return currencyDecimalDigitsMinimum;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return currencyGroupSeparator;
    }

    public String getCurrencyNegativePattern() {
        return currencyNegativePattern;
    }

    public String getCurrencyPositivePattern() {
        return currencyPositivePattern;
    }

    public HashMap<String, CurrencySpec> getCurrencySpecList() {
        return currencySpecList;
    }

    public Boolean getCurrencySymbol() {
        return currencySymbol;
    }

    public Boolean getCurrencyToTheRight() {
        return currencyToTheRight;
    }

    /**
     * Set by deserialize or loadCurrencySpecList and read through getCurrencySpecList.
     */
    private HashMap<String, CurrencySpec> currencySpecList;

    /**
     * Swaps in the cached map, or an empty map when the cache has none, so getCurrencySpecList is
     * non-null after this call.
     */
    public void loadCurrencySpecList() {
        final HashMap<String, CurrencySpec> currencySpecList = DataCacheData.getCurrencySettings();
        this.currencySpecList = currencySpecList == null ? new HashMap<>() : currencySpecList;
    }

    /**
     * Looks up cached culture settings by the current locale's BCP 47 tag, such as "en-US". Each
     * value the settings leave out is taken from the locale or a fixed default.
     */
    public void loadPatterns() {
        Locale locale = LocaleUtils.getCurrentLocale().getLocale();
        String currentLangTag = locale.toLanguageTag();

        CultureSettings cultureSettings = DataCacheData.getCultureSettings(currentLangTag);
        String currencyPatternPositive;
        if (cultureSettings != null) {
            this.currencyToTheRight = cultureSettings.getCurrencyToTheRight() != null ? cultureSettings.getCurrencyToTheRight() : false;
            this.currencySymbol = cultureSettings.getCurrencySymbol() != null ? cultureSettings.getCurrencySymbol() : false;
            // Without a cached separator, the locale's grouping and decimal characters are used,
            // for example "," and "." for en-US.
            this.currencyGroupSeparator = cultureSettings.getCurrencyGroupSeparator() != null ? cultureSettings.getCurrencyGroupSeparator() : String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());
            this.currencyDecimalSeparator = cultureSettings.getCurrencyDecimalSeparator() != null ? cultureSettings.getCurrencyDecimalSeparator() : String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
            // One cached digit count sets both minimum and maximum, so a value of 0 means no
            // fraction digits at all. Without it, both come from the locale's currency
            // NumberFormat, for example 2 and 2 for en-US.
            this.currencyDecimalDigitsMinimum = cultureSettings.getCurrencyDecimalDigits() != null ? cultureSettings.getCurrencyDecimalDigits() : NumberFormat.getCurrencyInstance(locale).getMinimumFractionDigits();
            this.currencyDecimalDigitsMaximum = cultureSettings.getCurrencyDecimalDigits() != null ? cultureSettings.getCurrencyDecimalDigits() : NumberFormat.getCurrencyInstance(locale).getMaximumFractionDigits();
            // The code flags and both patterns are copied with no default, so they may be null
            // even when culture settings exist.
            this.currencyCode = cultureSettings.getCurrencyCode();
            this.currencyCodeToTheRight = cultureSettings.getCurrencyCodeToTheRight();
            // With no cached separator, the code separator defaults to a single space.
            this.currencyCodeSeparator = cultureSettings.getCurrencyCodeSeparator() != null ? cultureSettings.getCurrencyCodeSeparator() : " ";
            this.currencyNegativePattern = cultureSettings.getCurrencyNegativePattern();
            currencyPatternPositive = cultureSettings.getCurrencyPositivePattern();
        } else {
            // No cached culture settings: placement and code flags are false, separators and
            // digits come from the locale, the code separator is a space, and both patterns are
            // null.
            this.currencyToTheRight = false;
            this.currencySymbol = false;
            this.currencyGroupSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getGroupingSeparator());
            this.currencyDecimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
            this.currencyDecimalDigitsMinimum = NumberFormat.getCurrencyInstance(locale).getMinimumFractionDigits();
            this.currencyDecimalDigitsMaximum = NumberFormat.getCurrencyInstance(locale).getMaximumFractionDigits();
            this.currencyCode = false;
            this.currencyCodeToTheRight = false;
            this.currencyCodeSeparator = " ";
            currencyPatternPositive = null;
            this.currencyNegativePattern = null;
        }

        // The positive pattern is assigned once here, from whichever branch ran.
        this.currencyPositivePattern = currencyPatternPositive;

    }

    /**
     * Lists every field, including the spec map, and prints unloaded fields as null.
     */
    @Override
    public String toString() {
        return "CurrencyPatterns{" +
                "currencyToTheRight=" + currencyToTheRight +
                ", currencySymbol=" + currencySymbol +
                ", currencyGroupSeparator='" + currencyGroupSeparator + '\'' +
                ", currencyDecimalSeparator='" + currencyDecimalSeparator + '\'' +
                ", currencyDecimalDigitsMinimum=" + currencyDecimalDigitsMinimum +
                ", currencyDecimalDigitsMaximum=" + currencyDecimalDigitsMaximum +
                ", currencyCode=" + currencyCode +
                ", currencyCodeToTheRight=" + currencyCodeToTheRight +
                ", currencyCodeSeparator='" + currencyCodeSeparator + '\'' +
                ", currencyNegativePattern='" + currencyNegativePattern + '\'' +
                ", currencyPositivePattern='" + currencyPositivePattern + '\'' +
                ", currencySpecList=" + currencySpecList +
                '}';
    }
}

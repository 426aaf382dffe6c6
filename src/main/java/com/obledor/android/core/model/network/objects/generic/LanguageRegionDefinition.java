/*
 * Holds a language/country setting together with a date pattern and currency formatting options,
 * and can be passed between Android components as a Parcelable or written with Java serialization.
 * Every constructor builds the Locale from language and country, adding the variant only when one
 * is given. Each constructor except the Parcel one falls back to a Joda-Time medium date pattern
 * for that Locale when no pattern is supplied. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. The setters change only their own field, so changing
 * language, country or variant later leaves locale and dateFormat as they were.
 */
package com.obledor.android.core.model.network.objects.generic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import org.joda.time.format.DateTimeFormat;

public class LanguageRegionDefinition implements Serializable, Parcelable {

    /**
     * Both currencySymbolPosition and negativeSignPosition use 0 and 1. The two pairs share
     * values, so they mean something only for the field they are stored in.
     */
    public static final int CURRENCY_SYMBOL_START = 0;
    public static final int CURRENCY_SYMBOL_END = 1;

    public static final int NEGATIVE_SIGN_START = 0;
    public static final int NEGATIVE_SIGN_END = 1;

    private String displayLanguage;
    private String language;
    private String country;
    private String variant;
    /**
     * Derived once in the constructors. setLanguage, setCountry and setVariant do not rebuild it,
     * and setLocale does not update those three fields.
     */
    private Locale locale;
    /**
     * A Joda-Time pattern string. When none is given it is derived from locale with style "M-":
     * medium date style, with the time part left out by the dash.
     */
    private String dateFormat;

    /**
     * The two short constructors set this to true and leave the separators and symbol empty and
     * the decimal places at 0, so those values carry nothing until this flag is cleared.
     */
    private boolean useDefaultCurrency;
    private String currencyDecimalSeparator;
    private int currencyDecimalPlaces;
    private String currencyThousandSeparator;
    private String currencySymbol;
    private int currencySymbolPosition;
    private int negativeSignPosition;

    /**
     * Builds a definition with no display label or variant. Locale, date pattern and currency
     * values are set to the defaults described on the fields.
     */
    public LanguageRegionDefinition(String language, String country) {
        this.displayLanguage = null;
        this.language = language;
        this.country = country;
        this.variant = null;
        this.locale = new Locale(language, country);
        // "M" asks for the medium date pattern and "-" omits time. For example, an English/US
        // locale yields a date-only pattern, not one with hours.
        this.dateFormat = DateTimeFormat.patternForStyle("M-", locale);
        this.useDefaultCurrency = true;
        this.currencyDecimalPlaces = 0;
        this.currencyDecimalSeparator = "";
        this.currencyThousandSeparator = "";
        this.currencySymbol = "";
        this.currencySymbolPosition = CURRENCY_SYMBOL_START;
        this.negativeSignPosition = NEGATIVE_SIGN_START;
    }

    /**
     * Same defaults as the two-argument constructor, with a display label kept as given.
     */
    public LanguageRegionDefinition(String displayLanguage, String language, String country) {
        this.displayLanguage = displayLanguage;
        this.language = language;
        this.country = country;
        this.variant = null;
        this.locale = new Locale(language, country);
        this.dateFormat = DateTimeFormat.patternForStyle("M-", locale);
        this.useDefaultCurrency = true;
        this.currencyDecimalPlaces = 0;
        this.currencyDecimalSeparator = "";
        this.currencyThousandSeparator = "";
        this.currencySymbol = "";
        this.currencySymbolPosition = CURRENCY_SYMBOL_START;
        this.negativeSignPosition = NEGATIVE_SIGN_START;
    }

    /**
     * Full constructor, used when every setting is known. Currency values are stored as passed,
     * with no range check, so positions other than 0 or 1 are accepted.
     */
    public LanguageRegionDefinition(String displayLanguage, String language, String country, String variant, String dateFormat, boolean useDefaultCurrency, String currencyDecimalSeparator, int currencyDecimalPlaces, String currencyThousandSeparator, String currencySymbol, int currencySymbolPosition, int negativeSignPosition) {
        this.displayLanguage = displayLanguage;
        this.language = language;
        this.country = country;
        this.variant = variant;
        // TextUtils.isEmpty treats both null and "" as empty, so either one produces a two-part
        // Locale. For example, "de" and "AT" with a null variant give de_AT.
        this.locale = TextUtils.isEmpty(variant) ? new Locale(language, country) : new Locale(language, country, variant);
        // A null or empty pattern falls back to the locale's medium date pattern, so dateFormat is
        // non-null after this constructor.
        this.dateFormat = TextUtils.isEmpty(dateFormat) ? DateTimeFormat.patternForStyle("M-", locale) : dateFormat;
        this.useDefaultCurrency = useDefaultCurrency;
        this.currencyDecimalPlaces = currencyDecimalPlaces;
        this.currencyDecimalSeparator = currencyDecimalSeparator;
        this.currencyThousandSeparator = currencyThousandSeparator;
        this.currencySymbol = currencySymbol;
        this.currencySymbolPosition = currencySymbolPosition;
        this.negativeSignPosition = negativeSignPosition;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Replaces only the Locale object. The language, country and variant strings keep their old
     * values.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isUseDefaultCurrency() {
        return useDefaultCurrency;
    }

    public void setUseDefaultCurrency(boolean useDefaultCurrency) {
        this.useDefaultCurrency = useDefaultCurrency;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public void setCurrencyDecimalSeparator(String currencyDecimalSeparator) {
        this.currencyDecimalSeparator = currencyDecimalSeparator;
    }

    public int getCurrencyDecimalPlaces() {
        return currencyDecimalPlaces;
    }

    public void setCurrencyDecimalPlaces(int currencyDecimalPlaces) {
        this.currencyDecimalPlaces = currencyDecimalPlaces;
    }

    public String getCurrencyThousandSeparator() {
        return currencyThousandSeparator;
    }

    public void setCurrencyThousandSeparator(String currencyThousandSeparator) {
        this.currencyThousandSeparator = currencyThousandSeparator;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getCurrencySymbolPosition() {
        return currencySymbolPosition;
    }

    public void setCurrencySymbolPosition(int currencySymbolPosition) {
        this.currencySymbolPosition = currencySymbolPosition;
    }

    public int getNegativeSignPosition() {
        return negativeSignPosition;
    }

    public void setNegativeSignPosition(int negativeSignPosition) {
        this.negativeSignPosition = negativeSignPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayLanguage);
        dest.writeString(this.language);
        dest.writeString(this.country);
        dest.writeString(this.variant);
        dest.writeString(this.dateFormat);
        // Parcel has no boolean write here, so true is stored as byte 1 and false as 0. The reader
        // treats any non-zero byte as true.
        dest.writeByte(this.useDefaultCurrency ? (byte) 1 : (byte) 0);
        dest.writeString(this.currencyDecimalSeparator);
        dest.writeInt(this.currencyDecimalPlaces);
        dest.writeString(this.currencyThousandSeparator);
        dest.writeString(this.currencySymbol);
        dest.writeInt(this.currencySymbolPosition);
        dest.writeInt(this.negativeSignPosition);
        // The Locale is written last as a Serializable instead of being rebuilt from the strings,
        // so a Locale changed through setLocale survives the round trip.
        dest.writeSerializable(this.locale);
    }

    /**
     * Reads the same thirteen values in the order writeToParcel wrote them. Adding a field means
     * adding it at the same position in both methods, or every later value is read from the wrong
     * offset.
     */
    public LanguageRegionDefinition(Parcel in) {
        this.displayLanguage = in.readString();
        this.language = in.readString();
        this.country = in.readString();
        this.variant = in.readString();
        this.dateFormat = in.readString();
        this.useDefaultCurrency = in.readByte() != 0;
        this.currencyDecimalSeparator = in.readString();
        this.currencyDecimalPlaces = in.readInt();
        this.currencyThousandSeparator = in.readString();
        this.currencySymbol = in.readString();
        this.currencySymbolPosition = in.readInt();
        this.negativeSignPosition = in.readInt();
        this.locale = (Locale) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild instances from a Parcel, and newArray to allocate
     * typed arrays for parcelled arrays.
     */
    public static final Parcelable.Creator<LanguageRegionDefinition> CREATOR = new Parcelable.Creator<LanguageRegionDefinition>() {
        @Override
        public LanguageRegionDefinition createFromParcel(Parcel source) {
            return new LanguageRegionDefinition(source);
        }

        @Override
        public LanguageRegionDefinition[] newArray(int size) {
            return new LanguageRegionDefinition[size];
        }
    };

    @Override
    public String toString() {
        return "LanguageRegionDefinition{" +
                "displayLanguage='" + displayLanguage + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", variant='" + variant + '\'' +
                ", locale=" + locale +
                ", dateFormat='" + dateFormat + '\'' +
                ", useDefaultCurrency=" + useDefaultCurrency +
                ", currencyDecimalSeparator='" + currencyDecimalSeparator + '\'' +
                ", currencyDecimalPlaces=" + currencyDecimalPlaces +
                ", currencyThousandSeparator='" + currencyThousandSeparator + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", currencySymbolPosition=" + currencySymbolPosition +
                ", negativeSignPosition=" + negativeSignPosition +
                '}';
    }
}

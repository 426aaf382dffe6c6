/*
 * Holds the formatting settings one culture uses for numbers, currency amounts, dates and times,
 * as a mutable bean with one getter and one setter per field. An instance is either built whole
 * through the 28-argument constructor or filled from JSON by Gson through the annotated keys and
 * then changed field by field with setters. No method reads one field to derive another, so every
 * value comes back exactly as stored. Nothing checks that related fields agree, such as a display
 * flag and the text it governs. toString is the only method that reads all fields together.
 */
package com.obledor.android.core.model.network.objects.globalization;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

/**
 * Plain data holder for one culture's number, currency, date and time settings. Each field is
 * bound to a JSON key through SerializedName rather than by its Java name, so renaming a field or
 * getter leaves the wire format unchanged, while changing an annotation value breaks the mapping
 * for that key. The class implements Serializable, so adding, removing or retyping a field changes
 * the serialized form of stored or passed instances.
 */
public class CultureSettings implements Serializable {

    /**
     * Assigns every argument to its field with no checks, so nulls are stored as given. Many
     * neighbouring parameters share a type. For example, numericDecimalSeparator and
     * numericGroupSeparator are both String, and currencyToTheRight and currencySymbol are both
     * Boolean. Passing two of them in swapped order therefore compiles and silently stores each
     * value under the other JSON key. Keep every caller's argument order in step when adding or
     * removing a parameter.
     */
    public CultureSettings(String applicationClient, String iSOCode, String iSOCodeTwoWord, Boolean active, Boolean _default, Boolean rightToLeft, String numericDecimalSeparator, String numericGroupSeparator, String numericNegativePattern, Boolean currencyToTheRight, Boolean currencySymbol, String currencySymbolText, String currencyGroupSeparator, String currencyDecimalSeparator, Integer currencyDecimalDigits, Boolean currencyCode, Boolean currencyCodeToTheRight, String currencyCodeSeparator, String currencyNegativePattern, String currencyPositivePattern, String dateFormat, String dateMediumFormat, String dateCompleteFormat, String dateFullFormat, String dateTimeSeparator, String timeFormat, String timeCompleteFormat, String timeFullFormat) {
        this.applicationClient = applicationClient;
        this.iSOCode = iSOCode;
        this.iSOCodeTwoWord = iSOCodeTwoWord;
        this.active = active;
        this._default = _default;
        this.rightToLeft = rightToLeft;
        this.numericDecimalSeparator = numericDecimalSeparator;
        this.numericGroupSeparator = numericGroupSeparator;
        this.numericNegativePattern = numericNegativePattern;
        this.currencyToTheRight = currencyToTheRight;
        this.currencySymbol = currencySymbol;
        this.currencySymbolText = currencySymbolText;
        this.currencyGroupSeparator = currencyGroupSeparator;
        this.currencyDecimalSeparator = currencyDecimalSeparator;
        this.currencyDecimalDigits = currencyDecimalDigits;
        this.currencyCode = currencyCode;
        this.currencyCodeToTheRight = currencyCodeToTheRight;
        this.currencyCodeSeparator = currencyCodeSeparator;
        this.currencyNegativePattern = currencyNegativePattern;
        this.currencyPositivePattern = currencyPositivePattern;
        this.dateFormat = dateFormat;
        this.dateMediumFormat = dateMediumFormat;
        this.dateCompleteFormat = dateCompleteFormat;
        this.dateFullFormat = dateFullFormat;
        this.dateTimeSeparator = dateTimeSeparator;
        this.timeFormat = timeFormat;
        this.timeCompleteFormat = timeCompleteFormat;
        this.timeFullFormat = timeFullFormat;
    }

    /**
     * Application client.
     */
    @SerializedName(value = "ApplicationClient")
    private String applicationClient;

    /**
     * Culture ISO code.
     */
    @SerializedName(value = "ISOCode")
    private String iSOCode;

    /**
     * Culture two letter ISO code.
     */
    @SerializedName(value = "ISOCodeTwoWord")
    private String iSOCodeTwoWord;

    /**
     * Culture active or not.
     */
    @SerializedName(value = "Active")
    private Boolean active;

    /**
     * Default.
     */
    @SerializedName(value = "Default")
    private Boolean _default;

    /**
     * Is right to left?
     */
    @SerializedName(value = "RightToLeft")
    private Boolean rightToLeft;

    /**
     * Get the numeric decimal separator.
     */
    @SerializedName(value = "NumericDecimalSeparator")
    private String numericDecimalSeparator;

    /**
     * Get the group separator for numeric. Ex.: 1 000 000.
     */
    @SerializedName(value = "NumericGroupSeparator")
    private String numericGroupSeparator;

    /**
     * Get the numeric negative pattern
     */
    @SerializedName(value = "NumericNegativePattern")
    private String numericNegativePattern;

    /**
     * Is currency to the right or left.
     */
    @SerializedName(value = "CurrencyToTheRight")
    private Boolean currencyToTheRight;

    /**
     * Should show currency symbol.
     */
    @SerializedName(value = "CurrencySymbol")
    private Boolean currencySymbol;

    /**
     * Currency symbol if the use of symbols for the culture: is used.
     */
    @SerializedName(value = "CurrencySymbolText")
    private String currencySymbolText;

    /**
     * Get the group separator for currency. Ex.: 1 000 000
     */
    @SerializedName(value = "CurrencyGroupSeparator")
    private String currencyGroupSeparator;

    /**
     * Get the currency decimal separator. Ex.: 1,00
     */
    @SerializedName(value = "CurrencyDecimalSeparator")
    private String currencyDecimalSeparator;

    /**
     * Currency number of decimal digits
     */
    @SerializedName(value = "CurrencyDecimalDigits")
    private Integer currencyDecimalDigits;

    /**
     * Should show the currency three letter code.
     */
    @SerializedName(value = "CurrencyCode")
    private Boolean currencyCode;

    /**
     * Is the currency three letter code to the right or left.
     */
    @SerializedName(value = "CurrencyCodeToTheRight")
    private Boolean currencyCodeToTheRight;

    /**
     * Get the separator of the currency three letter code.
     */
    @SerializedName(value = "CurrencyCodeSeparator")
    private String currencyCodeSeparator;

    /**
     * Negative pattern for currency.
     */
    @SerializedName(value = "CurrencyNegativePattern")
    private String currencyNegativePattern;

    /**
     * Positive pattern for currency.
     */
    @SerializedName(value = "CurrencyPositivePattern")
    private String currencyPositivePattern;

    /**
     * Date format.
     */
    @SerializedName(value = "DateFormat")
    private String dateFormat;

    /**
     * Date medium format.
     */
    @SerializedName(value = "DateMediumFormat")
    private String dateMediumFormat;


    /**
     * Date complete format.
     */
    @SerializedName(value = "DateCompleteFormat")
    private String dateCompleteFormat;

    /**
     * Date full format.
     */
    @SerializedName(value = "DateFullFormat")
    private String dateFullFormat;

    /**
     * Date and Time separator.
     */
    @SerializedName(value = "DateTimeSeparator")
    private String dateTimeSeparator;

    /**
     * Time format.
     */
    @SerializedName(value = "TimeFormat")
    private String timeFormat;

    /**
     * Time complete format.
     */
    @SerializedName(value = "TimeCompleteFormat")
    private String timeCompleteFormat;

    /**
     * Time full format.
     */
    @SerializedName(value = "TimeFullFormat")
    private String timeFullFormat;

    /**
     * Every getter returns the stored reference unchanged. Because all fields use wrapper types, a
     * key missing from the JSON or a null constructor argument yields null here. Unboxing that
     * result into a primitive boolean, for example directly in an if condition, then throws
     * NullPointerException, so compare with Boolean.TRUE when the value may be absent.
     */
    public Boolean getActive() {
        return active;
    }

    public String getApplicationClient() {
        return applicationClient;
    }

    /**
     * Returns only the flag. The position from getCurrencyCodeToTheRight and the text from
     * getCurrencyCodeSeparator are stored and returned separately, whatever this flag holds, so
     * callers decide how the three combine.
     */
    public Boolean getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCodeSeparator() {
        return currencyCodeSeparator;
    }

    public Boolean getCurrencyCodeToTheRight() {
        return currencyCodeToTheRight;
    }

    /**
     * Returns the stored Integer as is. Nothing here limits it to a range, so a negative count or
     * null reaches callers unchanged, and unboxing null to int throws NullPointerException.
     */
    public Integer getCurrencyDecimalDigits() {
        return currencyDecimalDigits;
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

    public Boolean getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Returned independently of getCurrencySymbol. This class neither clears the text when that
     * flag is false or null nor requires it when the flag is true.
     */
    public String getCurrencySymbolText() {
        return currencySymbolText;
    }

    public Boolean getCurrencyToTheRight() {
        return currencyToTheRight;
    }

    /**
     * Date and time format strings are returned as the raw text received. The class never parses
     * or checks them, so a malformed pattern only fails where a caller applies it.
     */
    public String getDateCompleteFormat() {
        return dateCompleteFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateFullFormat() {
        return dateFullFormat;
    }

    public String getDateMediumFormat() {
        return dateMediumFormat;
    }

    public String getDateTimeSeparator() {
        return dateTimeSeparator;
    }

    public String getNumericDecimalSeparator() {
        return numericDecimalSeparator;
    }

    public String getNumericGroupSeparator() {
        return numericGroupSeparator;
    }

    public String getNumericNegativePattern() {
        return numericNegativePattern;
    }

    public Boolean getRightToLeft() {
        return rightToLeft;
    }

    public String getTimeCompleteFormat() {
        return timeCompleteFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getTimeFullFormat() {
        return timeFullFormat;
    }

    /**
     * Accessor names follow the field names exactly, giving get_default here and getiSOCode and
     * getiSOCodeTwoWord below. They matter only to Java callers, since the JSON keys come from the
     * SerializedName annotations.
     */
    public Boolean get_default() {
        return _default;
    }

    public String getiSOCode() {
        return iSOCode;
    }

    public String getiSOCodeTwoWord() {
        return iSOCodeTwoWord;
    }

    /**
     * Setters store the argument without validation, and none of them touches another field. When
     * Gson reads these objects it sets the fields by reflection rather than through these methods,
     * so logic added to a setter would not run for parsed data.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setApplicationClient(String applicationClient) {
        this.applicationClient = applicationClient;
    }

    public void setCurrencyCode(Boolean currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeSeparator(String currencyCodeSeparator) {
        this.currencyCodeSeparator = currencyCodeSeparator;
    }

    public void setCurrencyCodeToTheRight(Boolean currencyCodeToTheRight) {
        this.currencyCodeToTheRight = currencyCodeToTheRight;
    }

    /**
     * Accepts null and any int, including negatives. The value is stored exactly and returned
     * unchanged by getCurrencyDecimalDigits.
     */
    public void setCurrencyDecimalDigits(Integer currencyDecimalDigits) {
        this.currencyDecimalDigits = currencyDecimalDigits;
    }

    public void setCurrencyDecimalSeparator(String currencyDecimalSeparator) {
        this.currencyDecimalSeparator = currencyDecimalSeparator;
    }

    public void setCurrencyGroupSeparator(String currencyGroupSeparator) {
        this.currencyGroupSeparator = currencyGroupSeparator;
    }

    public void setCurrencyNegativePattern(String currencyNegativePattern) {
        this.currencyNegativePattern = currencyNegativePattern;
    }

    public void setCurrencyPositivePattern(String currencyPositivePattern) {
        this.currencyPositivePattern = currencyPositivePattern;
    }

    public void setCurrencySymbol(Boolean currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencySymbolText(String currencySymbolText) {
        this.currencySymbolText = currencySymbolText;
    }

    public void setCurrencyToTheRight(Boolean currencyToTheRight) {
        this.currencyToTheRight = currencyToTheRight;
    }

    public void setDateCompleteFormat(String dateCompleteFormat) {
        this.dateCompleteFormat = dateCompleteFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateFullFormat(String dateFullFormat) {
        this.dateFullFormat = dateFullFormat;
    }

    public void setDateMediumFormat(String dateMediumFormat) {
        this.dateMediumFormat = dateMediumFormat;
    }

    public void setDateTimeSeparator(String dateTimeSeparator) {
        this.dateTimeSeparator = dateTimeSeparator;
    }

    public void setNumericDecimalSeparator(String numericDecimalSeparator) {
        this.numericDecimalSeparator = numericDecimalSeparator;
    }

    public void setNumericGroupSeparator(String numericGroupSeparator) {
        this.numericGroupSeparator = numericGroupSeparator;
    }

    public void setNumericNegativePattern(String numericNegativePattern) {
        this.numericNegativePattern = numericNegativePattern;
    }

    public void setRightToLeft(Boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setTimeCompleteFormat(String timeCompleteFormat) {
        this.timeCompleteFormat = timeCompleteFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimeFullFormat(String timeFullFormat) {
        this.timeFullFormat = timeFullFormat;
    }

    /**
     * Pairs with get_default on the field _default, which Gson reads and writes under the key
     * Default.
     */
    public void set_default(Boolean _default) {
        this._default = _default;
    }

    public void setiSOCode(String iSOCode) {
        this.iSOCode = iSOCode;
    }

    public void setiSOCodeTwoWord(String iSOCodeTwoWord) {
        this.iSOCodeTwoWord = iSOCodeTwoWord;
    }

    /**
     * Lists all 28 fields in declaration order. String fields are wrapped in single quotes, while
     * Boolean and Integer fields are not. StringBuilder appends a null field as the text null, so
     * a null String shows as 'null' and cannot be told apart from the literal text null. For
     * example, with iSOCode "en-US" and active true, the builder holds iSOCode='en-US' and
     * active=true.
     */
    @Override
    public String toString() {
        // The chain ends with the opening quote for timeFullFormat. The builder, that last value
        // and the closing text "'}" are handed to StringAppender.appendStrings, whose return value
        // is the method's result. When adding a field, keep these three arguments together so the
        // quote opened at the end of the chain is still matched.
        return StringAppender.appendStrings(new StringBuilder("CultureSettings{")
                .append("applicationClient='").append(applicationClient).append('\'')
                .append(", iSOCode='").append(iSOCode).append('\'')
                .append(", iSOCodeTwoWord='").append(iSOCodeTwoWord).append('\'')
                .append(", active=").append(active)
                .append(", _default=").append(_default)
                .append(", rightToLeft=").append(rightToLeft)
                .append(", numericDecimalSeparator='").append(numericDecimalSeparator).append('\'')
                .append(", numericGroupSeparator='").append(numericGroupSeparator).append('\'')
                .append(", numericNegativePattern='").append(numericNegativePattern).append('\'')
                .append(", currencyToTheRight=").append(currencyToTheRight)
                .append(", currencySymbol=").append(currencySymbol)
                .append(", currencySymbolText='").append(currencySymbolText).append('\'')
                .append(", currencyGroupSeparator='").append(currencyGroupSeparator).append('\'')
                .append(", currencyDecimalSeparator='").append(currencyDecimalSeparator).append('\'')
                .append(", currencyDecimalDigits=").append(currencyDecimalDigits)
                .append(", currencyCode=").append(currencyCode)
                .append(", currencyCodeToTheRight=").append(currencyCodeToTheRight)
                .append(", currencyCodeSeparator='").append(currencyCodeSeparator).append('\'')
                .append(", currencyNegativePattern='").append(currencyNegativePattern).append('\'')
                .append(", currencyPositivePattern='").append(currencyPositivePattern).append('\'')
                .append(", dateFormat='").append(dateFormat).append('\'')
                .append(", dateMediumFormat='").append(dateMediumFormat).append('\'')
                .append(", dateCompleteFormat='").append(dateCompleteFormat).append('\'')
                .append(", dateFullFormat='").append(dateFullFormat).append('\'')
                .append(", dateTimeSeparator='").append(dateTimeSeparator).append('\'')
                .append(", timeFormat='").append(timeFormat).append('\'')
                .append(", timeCompleteFormat='").append(timeCompleteFormat).append('\'')
                .append(", timeFullFormat='"), timeFullFormat, "'}");
    }
}

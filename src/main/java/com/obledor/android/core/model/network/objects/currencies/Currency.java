/*
 * Describes one currency from server JSON: a numeric code, a separate string id, display texts
 * such as name, symbol and descriptions, and formatting data held as a decimal-place count and a
 * pattern string. Gson fills the fields by their wire keys, the constructor and setters let code
 * build or adjust an instance, and toString prints every field for logging. All fields are boxed
 * types or strings, so any key absent from the payload stays null.
 */
package com.obledor.android.core.model.network.objects.currencies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Currency entry mapped from the server's keys through SerializedName. The class is Serializable
 * with a fixed serialVersionUID, so stored or passed instances stay readable only while that value
 * is unchanged.
 */
public class Currency implements Serializable {

    /**
     * Changing this number makes instances written under the old value fail to deserialize with
     * InvalidClassException; adding or removing fields while keeping it lets old data load, with
     * new fields left at their defaults.
     */
    private static final long serialVersionUID = 5353699556368836352L;

    @SerializedName("Code")
    private Integer code;

    @SerializedName("Country")
    private String country;

    @SerializedName("Description")
    private String description;

    @SerializedName("CurrencyDescription")
    private String currencyDescription;

    @SerializedName("CurrencySymbol")
    private String currencySymbol;

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    /**
     * This is boxed, so a payload without DecimalPlaces yields null; code that formats amounts has
     * to supply its own fallback rather than unbox this.
     */
    @SerializedName("DecimalPlaces")
    private Integer decimalPlaces;

    @SerializedName("Pattern")
    private String pattern;

    public Currency(Integer code, String country, String description, String currencyDescription, String currencySymbol, String id, String name, Integer decimalPlaces, String pattern) {
        this.code = code;
        this.country = country;
        this.description = description;
        this.currencyDescription = currencyDescription;
        this.currencySymbol = currencySymbol;
        this.id = id;
        this.name = name;
        this.decimalPlaces = decimalPlaces;
        this.pattern = pattern;
    }

    /**
     * Exposes the fixed version number only; it is static and reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * String fields are wrapped in single quotes and a null one prints as 'null', so an empty text
     * shows as '' and can be told apart from a missing one.
     */
    @Override
    public String toString() {
        return "Currency{" +
                "code=" + code +
                ", country='" + country + "'" +
                ", description='" + description + "'" +
                ", currencyDescription='" + currencyDescription + "'" +
                ", currencySymbol='" + currencySymbol + "'" +
                ", id='" + id + "'" +
                ", name='" + name + "'" +
                ", decimalPlaces=" + decimalPlaces +
                ", pattern='" + pattern + "'" +
                '}';
    }
}

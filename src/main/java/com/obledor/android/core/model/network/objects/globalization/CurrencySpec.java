/*
 * Holds one currency's code, name, exponent, symbol and positive and negative patterns as a
 * mutable bean. Each of its getters and setters returns or stores one field unchanged, and
 * toString is the only method that reads all six fields together.
 */
package com.obledor.android.core.model.network.objects.globalization;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

/**
 * Describes one currency, with each field bound to a JSON key through SerializedName. It implements
 * Serializable, so changing any field changes the serialized form.
 */
public class CurrencySpec implements Serializable {

    /**
     * Assigns all six arguments without checks. negativePattern and positivePattern are adjacent
     * String parameters, so passing them in swapped order compiles and silently reverses the two.
     */
    public CurrencySpec(String code, String name, Integer exponent, String symbol, String negativePattern, String positivePattern) {
        this.code = code;
        this.name = name;
        this.exponent = exponent;
        this.symbol = symbol;
        this.negativePattern = negativePattern;
        this.positivePattern = positivePattern;
    }

    @SerializedName(value = "Code")
    private String code;

    @SerializedName(value = "Name")
    private String name;

    /**
     * The only Integer field: a missing key leaves it null, and unboxing that to int throws
     * NullPointerException.
     */
    @SerializedName(value = "Exponent")
    private Integer exponent;

    @SerializedName(value = "Symbol")
    private String symbol;

    @SerializedName(value = "NegativePattern")
    private String negativePattern;

    @SerializedName(value = "PositivePattern")
    private String positivePattern;

    public String getCode() {
        return code;
    }

    public Integer getExponent() {
        return exponent;
    }

    public String getName() {
        return name;
    }

    public String getNegativePattern() {
        return negativePattern;
    }

    public String getPositivePattern() {
        return positivePattern;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExponent(Integer exponent) {
        this.exponent = exponent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNegativePattern(String negativePattern) {
        this.negativePattern = negativePattern;
    }

    public void setPositivePattern(String positivePattern) {
        this.positivePattern = positivePattern;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Lists the fields in declaration order, quoting the String values but not exponent. The
     * builder, positivePattern and the closing "'}" go to StringAppender.appendStrings, whose
     * return value is the result.
     */
    @Override
    public String toString() {
        return StringAppender.appendStrings(new StringBuilder("CurrencySpec{")
                .append("code='").append(code).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", exponent=").append(exponent)
                .append(", symbol='").append(symbol).append('\'')
                .append(", negativePattern='").append(negativePattern).append('\'')
                .append(", positivePattern='"), positivePattern, "'}");
    }
}

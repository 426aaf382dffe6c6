/*
 * Describes one payment option: whether its value is fixed, a base value kept as text, a maximum
 * as a Double, and a code, reference, unit count and two descriptions, each mapped by Gson to its
 * annotated JSON key and storable with Java serialization. It can be built empty and filled by
 * setters or built whole by the eight-argument constructor, and its methods only store and return
 * values.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOption implements Serializable {

    private static final long serialVersionUID = 5324010754575835131L;
    @SerializedName("IsFixedValue")
    private boolean isFixedValue;
    @SerializedName("Reference")
    private Integer reference;
    @SerializedName("Description")
    private String description;
    @SerializedName("Description2")
    private String description2;
    @SerializedName("BaseValue")
    private String baseValue;
    @SerializedName("MaxValue")
    private Double maxValue;
    @SerializedName("Code")
    private Integer code;
    @SerializedName("Units")
    private Integer units;

    public PaymentOption() {
        super();
    }

    public PaymentOption(boolean isFixedValue, Integer reference,
                         String description, String description2, String baseValue,
                         Double maxValue, Integer code, Integer units) {
        super();
        this.isFixedValue = isFixedValue;
        this.reference = reference;
        this.description = description;
        this.description2 = description2;
        this.baseValue = baseValue;
        this.maxValue = maxValue;
        this.code = code;
        this.units = units;
    }

    public String getBaseValue() {
        return baseValue;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public Integer getReference() {
        return reference;
    }

    public Integer getUnits() {
        return units;
    }

    /**
     * isFixedValue and setFixedValue follow the JavaBeans naming for a boolean property; Gson does
     * not call them and works on the annotated field.
     */
    public boolean isFixedValue() {
        return isFixedValue;
    }

    public void setBaseValue(String baseValue) {
        this.baseValue = baseValue;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setFixedValue(boolean isFixedValue) {
        this.isFixedValue = isFixedValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public void setReference(Integer reference) {
        this.reference = reference;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }

    @Override
    public String toString() {
        // isFixedValue is printed last although it is declared first, and a null maxValue shows as
        // maxValue=null.
        return "PaymentOption{" +
                "reference=" + reference +
                ", description='" + description + '\'' +
                ", description2='" + description2 + '\'' +
                ", baseValue='" + baseValue + '\'' +
                ", maxValue=" + maxValue +
                ", code=" + code +
                ", units=" + units +
                ", isFixedValue=" + isFixedValue +
                '}';
    }
}

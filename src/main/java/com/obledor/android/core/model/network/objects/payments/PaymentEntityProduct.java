/*
 * Holds a numeric code and reference plus three description strings, mapped by Gson to Code,
 * Reference, Description, DescriptionGroup and DescriptionReference and storable with Java
 * serialization. An instance can be built empty and filled by setters, or built whole by the
 * five-argument constructor; the methods only store and return values.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentEntityProduct implements Serializable {

    /**
     * Reading back a serialized instance requires this value to match the one it was written with.
     */
    private static final long serialVersionUID = 5324010754575835131L;
    @SerializedName("Code")
    private Integer code;
    @SerializedName("Reference")
    private Integer reference;
    @SerializedName("Description")
    private String description;
    @SerializedName("DescriptionGroup")
    private String descriptionGroup;
    @SerializedName("DescriptionReference")
    private String descriptionReference;


    public PaymentEntityProduct() {
        super();
    }

    /**
     * The argument order is code, reference, then the three descriptions; the two Integers can be
     * swapped with each other, and so can the three Strings, without a compile error.
     */
    public PaymentEntityProduct(Integer code, Integer reference,
                                String description, String descriptionGroup,
                                String descriptionReference) {
        super();
        this.code = code;
        this.reference = reference;
        this.description = description;
        this.descriptionGroup = descriptionGroup;
        this.descriptionReference = descriptionReference;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionGroup() {
        return descriptionGroup;
    }

    public String getDescriptionReference() {
        return descriptionReference;
    }

    public Integer getReference() {
        return reference;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionGroup(String descriptionGroup) {
        this.descriptionGroup = descriptionGroup;
    }

    public void setDescriptionReference(String descriptionReference) {
        this.descriptionReference = descriptionReference;
    }

    public void setReference(Integer reference) {
        this.reference = reference;
    }

    @Override
    public String toString() {
        // Fields left null, as after the no-argument constructor, print as the word null, e.g.
        // code=null, reference=null.
        return "PaymentEntityProduct{" +
                "code=" + code +
                ", reference=" + reference +
                ", description='" + description + '\'' +
                ", descriptionGroup='" + descriptionGroup + '\'' +
                ", descriptionReference=" + descriptionReference +
                '}';
    }
}

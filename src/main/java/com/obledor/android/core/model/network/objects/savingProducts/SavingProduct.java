/*
 * Represents one saving product offer as a set of text fields (class, component, currency, name,
 * image, descriptions and title) bound by SerializedName to capitalised keys. Every field is a
 * String, so nothing is parsed or validated, and the getters and setters pass values through
 * unchanged. Instances are Serializable and carry a fixed serialVersionUID, so they can go through
 * Java serialization with a stable stream version.
 */
package com.obledor.android.core.model.network.objects.savingProducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingProduct implements Serializable {

    /**
     * Keeping this number when fields change compatibly lets earlier serialized data still be
     * read; changing it makes such reads fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5217313831332201921L;

    /**
     * Named class_ because class is a reserved word in Java; the SerializedName annotation still
     * ties it to the "Class" key.
     */
    @SerializedName(value = "Class")
    private String class_;

    @SerializedName(value = "Component")
    private String component;

    /**
     * Currency is free text here; no check ties it to any code list.
     */
    @SerializedName(value = "Currency")
    private String currency;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Image")
    private String image;

    @SerializedName(value = "ProductDetails")
    private String productDetails;

    @SerializedName(value = "ProductDescription")
    private String productDescription;

    @SerializedName(value = "ProductTitle")
    private String productTitle;

    /**
     * Arguments are assigned in declaration order, and since all nine are Strings, swapping two at
     * a call site compiles without error, so callers must match the parameter order exactly. Gson
     * does not call this constructor, because the class has no no-argument one.
     */
    public SavingProduct(String class_, String component, String currency, String description, String name, String image, String productDetails, String productDescription, String productTitle) {
        this.class_ = class_;
        this.component = component;
        this.currency = currency;
        this.description = description;
        this.name = name;
        this.image = image;
        this.productDetails = productDetails;
        this.productDescription = productDescription;
        this.productTitle = productTitle;
    }

    /**
     * Named with a trailing underscore because a no-argument getClass() would collide with the
     * final Object.getClass() and cannot be declared.
     */
    public String getClass_() {
        return class_;
    }

    public String getComponent() {
        return component;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    @Override
    public String toString() {
        // The label printed is class_, the Java field name, not the wire key Class.
        return "SavingProduct{" +
                "class_='" + class_ + '\'' +
                ", component='" + component + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", productDetails='" + productDetails + '\'' +
                ", productDescription='" + productDescription + '\'' +
                ", productTitle='" + productTitle + '\'' +
                '}';
    }
}

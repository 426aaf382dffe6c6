/*
 * A plain holder with no setters: values are fixed by the constructor or by Gson, which maps the
 * capitalised keys onto the fields.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address registered on an account.
 */
public class AccountAddress implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible edits of the
     * class.
     */
    private static final long serialVersionUID = 4379174289619000135L;

    /**
     * The annotations, not the field names, decide the JSON keys, so renaming a field does not
     * change the wire format.
     */
    @SerializedName("Street")
    private String street;
    @SerializedName("City")
    private String city;
    @SerializedName("ZipCode")
    private String zipCode;
    @SerializedName("Country")
    private String country;

    public AccountAddress(String street, String city, String zipCode, String country) {
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }
}

/*
 * An address holder filled by the constructor or by Gson from the capitalised keys; it has no
 * setters, so values never change afterwards.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of a branch.
 */
public class BranchAddress implements Serializable {

    private static final long serialVersionUID = -3691294640858334358L;

    @SerializedName("Street")
    private String street;
    @SerializedName("City")
    private String city;
    @SerializedName("Country")
    private String country;
    @SerializedName("ZipCode")
    private String zipCode;

    /**
     * Unlike AccountAddress, country comes before zipCode here; all four arguments are Strings, so
     * swapping them compiles without any warning.
     */
    public BranchAddress(String street, String city, String country, String zipCode) {
        this.street = street;
        this.city = city;
        this.country = country;
        this.zipCode = zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }
}

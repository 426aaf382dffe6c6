/*
 * Holds one record of owner and person names, account number, birthdate, consent flag, SIN,
 * business number, roles and extended properties. Gson maps the record to and from JSON using the
 * SerializedName keys. Java Serializable also lets it be passed whole between components.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the RoleItem and ExtendedPropertie objects in
 * its lists are serializable too. Otherwise writing it throws NotSerializableException.
 */
public class Item implements Serializable {

    @SerializedName("OwnerFirstName")
    private String OwnerFirstName;
    @SerializedName("OwnerLastName")
    private String OwnerLastName;
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @SerializedName("Birthdate")
    private String Birthdate;
    /**
     * A primitive boolean, so it reads false until it is set or a JSON value fills it.
     */
    @SerializedName("Consent")
    private boolean Consent;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("SIN")
    private String SIN;
    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show through getRoles.
     */
    @SerializedName("Roles")
    private List<RoleItem> Roles;
    @SerializedName("BusinessNumber")
    private String BusinessNumber;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> ExtendedProperties;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBirthdate() {
        return Birthdate;
    }

    public String getBusinessNumber() {
        return BusinessNumber;
    }

    /**
     * Named get rather than is. Gson reads fields directly, so the getter name has no effect on
     * the JSON.
     */
    public boolean getConsent() {
        return Consent;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return ExtendedProperties;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getOwnerFirstName() {
        return OwnerFirstName;
    }

    public String getOwnerLastName() {
        return OwnerLastName;
    }

    public List<RoleItem> getRoles() {
        return Roles;
    }

    public String getSIN() {
        return SIN;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setBirthdate(String Birthdate) {
        this.Birthdate = Birthdate;
    }

    public void setBusinessNumber(String BusinessNumber) {
        this.BusinessNumber = BusinessNumber;
    }

    public void setConsent(boolean Consent) {
        this.Consent = Consent;
    }

    /**
     * Stores the reference as given; null is accepted and returned unchanged by the getter.
     */
    public void setExtendedProperties(List<ExtendedPropertie> ExtendedProperties) {
        this.ExtendedProperties = ExtendedProperties;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public void setOwnerFirstName(String OwnerFirstName) {
        this.OwnerFirstName = OwnerFirstName;
    }

    public void setOwnerLastName(String OwnerLastName) {
        this.OwnerLastName = OwnerLastName;
    }

    public void setRoles(List<RoleItem> Roles) {
        this.Roles = Roles;
    }

    public void setSIN(String SIN) {
        this.SIN = SIN;
    }
}

package com.obledor.android.addons.crapayments.request.craPayments;

import serialization.JsonFieldName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable payload for one person or business record; each field is sent under the JSON name
 * in its annotation.
 */
public class Item implements Serializable {

    @JsonFieldName("OwnerFirstName")
    private String OwnerFirstName;
    @JsonFieldName("OwnerLastName")
    private String OwnerLastName;
    @JsonFieldName("AccountNumber")
    private String AccountNumber;
    @JsonFieldName("Birthdate")
    private String Birthdate;
    /**
     * A primitive boolean, so consent is false until set and is always present in the output.
     */
    @JsonFieldName("Consent")
    private boolean Consent;
    @JsonFieldName("FirstName")
    private String FirstName;
    @JsonFieldName("LastName")
    private String LastName;
    @JsonFieldName("SIN")
    private String SIN;
    /**
     * The list is stored and returned by reference, so changes made by the caller show up here.
     */
    @JsonFieldName("Roles")
    private List<RoleItem> Roles;
    @JsonFieldName("BusinessNumber")
    private String BusinessNumber;

    /**
     * Held by reference like Roles; may be null when never set.
     */
    @JsonFieldName("ExtendedProperties")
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
     * Uses the get prefix rather than is, which keeps the accessor name matching the field.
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

/*
 * Holds one set of authentication fields as a plain Gson-mapped object: each private field is
 * bound to a capitalized JSON key through @SerializedName, the constructor fills all six at once,
 * and getters and setters read or replace single fields with no checks.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All field types are String or Integer, which are themselves Serializable, so the whole object
 * goes through Java serialization without extra code.
 */
public class AuthenticationData implements Serializable {

    @SerializedName("AliasValue")
    private String aliasValue;

    /**
     * The three type ids are boxed Integers, so a missing JSON key leaves them null and unboxing
     * one into an int throws NullPointerException.
     */
    @SerializedName("AliasTypeId")
    private Integer aliasTypeId;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("CredentialTypeId")
    private Integer credentialTypeId;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("AuthenticationExtendedData")
    private String authenticationExtendedData;

    /**
     * No argument is validated or defaulted; nulls are stored as given and stay null until a
     * setter replaces them.
     */
    public AuthenticationData(String aliasValue, Integer aliasTypeId, Integer accessCodeTypeId, Integer credentialTypeId, String deviceId, String authenticationExtendedData) {
        this.aliasValue = aliasValue;
        this.aliasTypeId = aliasTypeId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.credentialTypeId = credentialTypeId;
        this.deviceId = deviceId;
        this.authenticationExtendedData = authenticationExtendedData;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public String getAuthenticationExtendedData() {
        return authenticationExtendedData;
    }

    public Integer getCredentialTypeId() {
        return credentialTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setAuthenticationExtendedData(String authenticationExtendedData) {
        this.authenticationExtendedData = authenticationExtendedData;
    }

    public void setCredentialTypeId(Integer credentialTypeId) {
        this.credentialTypeId = credentialTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Joins every field into one line; string fields are wrapped in single quotes and ids are
        // not, so a null alias prints as aliasValue='null' while a null type id prints as
        // aliasTypeId=null.
        return "AuthenticationData{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasTypeId=" + aliasTypeId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", credentialTypeId=" + credentialTypeId +
                ", deviceId='" + deviceId + '\'' +
                ", authenticationExtendedData='" + authenticationExtendedData + '\'' +
                '}';
    }
}

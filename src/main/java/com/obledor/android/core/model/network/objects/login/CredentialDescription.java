/*
 * Holds one login credential entry as received from or sent to the server, with every value kept
 * as a nullable wrapper type behind plain getters and setters that add no checks or conversions.
 * Instances travel both as Java-serialized objects and as JSON through Gson's field mapping, and
 * GroupCredential carries a list of them under its "ListCredentials" key.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * Login credential entry mapped to and from JSON through the SerializedName keys, so each key
 * string must match the server's field name exactly. Every field is a boxed type, so any of them
 * can be null when the key is absent.
 */
public class CredentialDescription implements Serializable {
    /**
     * Gson reads a UUID from its string form in the JSON, and a null given to the constructor or
     * setter simply stays null.
     */
    @SerializedName("UserAccessCodeId")
    private UUID userAccessCodeId;
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;
    @SerializedName("AccessCodeTypeDescription")
    private String accessCodeTypeDescription;
    @SerializedName("AccessCodeStatusId")
    private Integer accessCodeStatusId;
    @SerializedName("CredentialTypeId")
    private Integer credentialTypeId;
    @SerializedName("CredentialTypeDescription")
    private String credentialTypeDescription;
    /**
     * Kept as a Byte rather than a Boolean, so the JSON must hold a number such as 1 or 0 here; no
     * method turns it into a flag, so callers compare the number themselves.
     */
    @SerializedName("IsPrimary")
    private Byte isPrimary;
    @SerializedName("Level")
    private Integer level;
    @SerializedName("IsValid")
    private Boolean isValid;
    @SerializedName("RequiresChallenge")
    private Boolean requiresChallenge;

    /**
     * Assigns every field straight from its argument with no validation, so nulls and any numeric
     * codes pass through unchanged.
     */
    public CredentialDescription(UUID userAccessCodeId, Integer accessCodeTypeId, String accessCodeTypeDescription,
                                 Integer accessCodeStatusId, Integer credentialTypeId, String credentialTypeDescription, Byte isPrimary, Integer level,
                                 Boolean isValid, Boolean requiresChallenge) {
        this.userAccessCodeId = userAccessCodeId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.accessCodeTypeDescription = accessCodeTypeDescription;
        this.accessCodeStatusId = accessCodeStatusId;
        this.credentialTypeId = credentialTypeId;
        this.credentialTypeDescription = credentialTypeDescription;
        this.isPrimary = isPrimary;
        this.level = level;
        this.isValid = isValid;
        this.requiresChallenge = requiresChallenge;
    }

    public Integer getAccessCodeStatusId() {
        return accessCodeStatusId;
    }

    public String getAccessCodeTypeDescription() {
        return accessCodeTypeDescription;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getCredentialTypeDescription() {
        return credentialTypeDescription;
    }

    public Integer getCredentialTypeId() {
        return credentialTypeId;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getRequiresChallenge() {
        return requiresChallenge;
    }

    public UUID getUserAccessCodeId() {
        return userAccessCodeId;
    }

    /**
     * The getter and setter for isValid drop the "is" prefix, so their names differ from both the
     * field and the "IsValid" JSON key; the JSON key comes only from the annotation, so renaming
     * the field or accessors leaves it unchanged.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setAccessCodeStatusId(Integer accessCodeStatusId) {
        this.accessCodeStatusId = accessCodeStatusId;
    }

    public void setAccessCodeTypeDescription(String accessCodeTypeDescription) {
        this.accessCodeTypeDescription = accessCodeTypeDescription;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setCredentialTypeDescription(String credentialTypeDescription) {
        this.credentialTypeDescription = credentialTypeDescription;
    }

    public void setCredentialTypeId(Integer credentialTypeId) {
        this.credentialTypeId = credentialTypeId;
    }

    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRequiresChallenge(Boolean requiresChallenge) {
        this.requiresChallenge = requiresChallenge;
    }

    public void setUserAccessCodeId(UUID userAccessCodeId) {
        this.userAccessCodeId = userAccessCodeId;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    /**
     * Builds a debug string of all ten fields; null values print as the text null, and the two
     * descriptions and the status id are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "CredentialDescription{" +
                "userAccessCodeId=" + userAccessCodeId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", accessCodeTypeDescription='" + accessCodeTypeDescription + '\'' +
                ", accessCodeStatusId='" + accessCodeStatusId + '\'' +
                ", credentialTypeId=" + credentialTypeId +
                ", credentialTypeDescription='" + credentialTypeDescription + '\'' +
                ", isPrimary=" + isPrimary +
                ", level=" + level +
                ", isValid=" + isValid +
                ", requiresChallenge=" + requiresChallenge +
                '}';
    }

}

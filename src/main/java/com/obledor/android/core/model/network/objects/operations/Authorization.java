/*
 * Carries one authorization record exchanged as JSON through Gson: the user and customer, an alias
 * with its type id, description and value, a contact and contact detail, the authorizer's name and
 * number, a profile id and value, a flag, a creation date and a reason. Each field is bound to its
 * JSON key by @SerializedName, so a Java name can differ from its key, as reason does. The two
 * constructors differ only in whether reason is set, and each getter and setter reads or replaces
 * one field with no checks.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Authorization implements Serializable {

    /**
     * Kept constant so that earlier serialized instances still load; changing it makes Java
     * deserialization of them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8583797695589081402L;

    /**
     * Gson matches each key below case-sensitively, so the exact key string, not the Java field
     * name, decides which JSON value lands in which field; a key missing from the input leaves its
     * field null.
     */
    @SerializedName("AuthorizationUserName")
    private String authorizationUserName;

    @SerializedName("AuthorizationUserId")
    private String authorizationUserId;

    @SerializedName("AuthorizationCustomerId")
    private String authorizationCustomerId;

    @SerializedName("AuthorizationAliasId")
    private String authorizationAliasId;

    /**
     * The alias type arrives both as this number and as text in AuthorizationAliasTypeDescription,
     * and nothing here keeps the two in step.
     */
    @SerializedName("AuthorizationAliasTypeId")
    private Integer authorizationAliasTypeId;

    @SerializedName("AuthorizerNumber")
    private String authorizerNumber;

    @SerializedName("AuthorizationAliasTypeDescription")
    private String authorizationAliasTypeDescription;

    @SerializedName("AuthorizationAliasValue")
    private String authorizationAliasValue;

    @SerializedName("AuthorizationContactId")
    private String authorizationContactId;

    /**
     * The contact detail id is a boxed Integer while the contact id above is a String, so the two
     * ids cannot be compared directly.
     */
    @SerializedName("AuthorizationContactDetailId")
    private Integer authorizationContactDetailId;

    @SerializedName("AuthorizerName")
    private String authorizerName;

    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent. Testing it
     * directly in an if unboxes it and throws NullPointerException on null.
     */
    @SerializedName("IsAnAuthorization")
    private Boolean isAnAuthorization;

    @SerializedName("AuthorizationProfileId")
    private Integer authorizationProfileId;

    @SerializedName("AuthorizationProfileValue")
    private String authorizationProfileValue;

    @SerializedName("AuthorizationCreationDate")
    private String authorizationCreationDate;

    /**
     * The Java name drops the Authorization prefix while the JSON key keeps it. The field can be
     * renamed without touching the JSON, but changing the key string changes what is read and
     * written.
     */
    @SerializedName("AuthorizationReason")
    private String reason;


    /**
     * Builds a record without a reason, which stays null, so getReason returns null and toString
     * shows reason='null' until setReason runs. The fifteen arguments follow the field order above
     * and are all stored as given, without null checks.
     */
    public Authorization(String authorizationUserName, String authorizationUserId, String authorizationCustomerId, String authorizationAliasId, Integer authorizationAliasTypeId, String authorizerNumber, String authorizationAliasTypeDescription, String authorizationAliasValue, String authorizationContactId, Integer authorizationContactDetailId, String authorizerName, Boolean isAnAuthorization, Integer authorizationProfileId, String authorizationProfileValue, String authorizationCreationDate) {
        this.authorizationUserName = authorizationUserName;
        this.authorizationUserId = authorizationUserId;
        this.authorizationCustomerId = authorizationCustomerId;
        this.authorizationAliasId = authorizationAliasId;
        this.authorizationAliasTypeId = authorizationAliasTypeId;
        this.authorizerNumber = authorizerNumber;
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
        this.authorizationAliasValue = authorizationAliasValue;
        this.authorizationContactId = authorizationContactId;
        this.authorizationContactDetailId = authorizationContactDetailId;
        this.authorizerName = authorizerName;
        this.isAnAuthorization = isAnAuthorization;
        this.authorizationProfileId = authorizationProfileId;
        this.authorizationProfileValue = authorizationProfileValue;
        this.authorizationCreationDate = authorizationCreationDate;
    }

    /**
     * Takes the same fifteen arguments plus reason as a sixteenth, so every field is set. Many
     * neighbouring parameters are Strings, so two swapped arguments still compile and silently
     * land in the wrong fields.
     */
    public Authorization(String authorizationUserName, String authorizationUserId, String authorizationCustomerId, String authorizationAliasId, Integer authorizationAliasTypeId, String authorizerNumber, String authorizationAliasTypeDescription, String authorizationAliasValue, String authorizationContactId, Integer authorizationContactDetailId, String authorizerName, Boolean isAnAuthorization, Integer authorizationProfileId, String authorizationProfileValue, String authorizationCreationDate, String reason) {
        this.authorizationUserName = authorizationUserName;
        this.authorizationUserId = authorizationUserId;
        this.authorizationCustomerId = authorizationCustomerId;
        this.authorizationAliasId = authorizationAliasId;
        this.authorizationAliasTypeId = authorizationAliasTypeId;
        this.authorizerNumber = authorizerNumber;
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
        this.authorizationAliasValue = authorizationAliasValue;
        this.authorizationContactId = authorizationContactId;
        this.authorizationContactDetailId = authorizationContactDetailId;
        this.authorizerName = authorizerName;
        this.isAnAuthorization = isAnAuthorization;
        this.authorizationProfileId = authorizationProfileId;
        this.authorizationProfileValue = authorizationProfileValue;
        this.authorizationCreationDate = authorizationCreationDate;
        this.reason = reason;
    }

    /**
     * A static accessor for the serialization constant, not an instance property; Gson skips
     * static fields by default, so this value is never written to JSON.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Getter for isAnAuthorization; it drops the is prefix, and setAnAuthorization is its matching
     * setter.
     */
    public Boolean getAnAuthorization() {
        return isAnAuthorization;
    }

    public String getAuthorizationAliasId() {
        return authorizationAliasId;
    }

    public String getAuthorizationAliasTypeDescription() {
        return authorizationAliasTypeDescription;
    }

    public Integer getAuthorizationAliasTypeId() {
        return authorizationAliasTypeId;
    }

    public String getAuthorizationAliasValue() {
        return authorizationAliasValue;
    }

    public Integer getAuthorizationContactDetailId() {
        return authorizationContactDetailId;
    }

    public String getAuthorizationContactId() {
        return authorizationContactId;
    }

    public String getAuthorizationCreationDate() {
        return authorizationCreationDate;
    }

    public String getAuthorizationCustomerId() {
        return authorizationCustomerId;
    }

    public Integer getAuthorizationProfileId() {
        return authorizationProfileId;
    }

    public String getAuthorizationProfileValue() {
        return authorizationProfileValue;
    }

    public String getAuthorizationUserId() {
        return authorizationUserId;
    }

    public String getAuthorizationUserName() {
        return authorizationUserName;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public String getAuthorizerNumber() {
        return authorizerNumber;
    }

    /**
     * Returns null for objects built with the fifteen-argument constructor, or read from JSON
     * without an AuthorizationReason key, unless setReason has run since.
     */
    public String getReason() {
        return reason;
    }

    public void setAnAuthorization(Boolean anAuthorization) {
        isAnAuthorization = anAuthorization;
    }

    public void setAuthorizationAliasId(String authorizationAliasId) {
        this.authorizationAliasId = authorizationAliasId;
    }

    public void setAuthorizationAliasTypeDescription(String authorizationAliasTypeDescription) {
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
    }

    public void setAuthorizationAliasTypeId(Integer authorizationAliasTypeId) {
        this.authorizationAliasTypeId = authorizationAliasTypeId;
    }

    public void setAuthorizationAliasValue(String authorizationAliasValue) {
        this.authorizationAliasValue = authorizationAliasValue;
    }

    public void setAuthorizationContactDetailId(Integer authorizationContactDetailId) {
        this.authorizationContactDetailId = authorizationContactDetailId;
    }

    public void setAuthorizationContactId(String authorizationContactId) {
        this.authorizationContactId = authorizationContactId;
    }

    public void setAuthorizationCreationDate(String authorizationCreationDate) {
        this.authorizationCreationDate = authorizationCreationDate;
    }

    public void setAuthorizationCustomerId(String authorizationCustomerId) {
        this.authorizationCustomerId = authorizationCustomerId;
    }

    public void setAuthorizationProfileId(Integer authorizationProfileId) {
        this.authorizationProfileId = authorizationProfileId;
    }

    public void setAuthorizationProfileValue(String authorizationProfileValue) {
        this.authorizationProfileValue = authorizationProfileValue;
    }

    public void setAuthorizationUserId(String authorizationUserId) {
        this.authorizationUserId = authorizationUserId;
    }

    public void setAuthorizationUserName(String authorizationUserName) {
        this.authorizationUserName = authorizationUserName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public void setAuthorizerNumber(String authorizerNumber) {
        this.authorizerNumber = authorizerNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order; strings appear in quotes while numbers
        // and the flag appear bare, so a null string prints as 'null' and a null number as null.
        return "Authorization{" +
                "authorizationUserName='" + authorizationUserName + '\'' +
                ", authorizationUserId='" + authorizationUserId + '\'' +
                ", authorizationCustomerId='" + authorizationCustomerId + '\'' +
                ", authorizationAliasId='" + authorizationAliasId + '\'' +
                ", authorizationAliasTypeId=" + authorizationAliasTypeId +
                ", authorizerNumber='" + authorizerNumber + '\'' +
                ", authorizationAliasTypeDescription='" + authorizationAliasTypeDescription + '\'' +
                ", authorizationAliasValue='" + authorizationAliasValue + '\'' +
                ", authorizationContactId='" + authorizationContactId + '\'' +
                ", authorizationContactDetailId=" + authorizationContactDetailId +
                ", authorizerName='" + authorizerName + '\'' +
                ", isAnAuthorization=" + isAnAuthorization +
                ", authorizationProfileId=" + authorizationProfileId +
                ", authorizationProfileValue='" + authorizationProfileValue + '\'' +
                ", authorizationCreationDate='" + authorizationCreationDate + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}

/*
 * Holds one business-number record decoded from JSON by Gson, each field bound to the key named in
 * its @SerializedName annotation, with plain getters and setters and no logic or validation of its
 * own. It implements Serializable, so a whole record, including its ExtendedPropertie and RoleItem
 * lists, can go through Java serialization. No serialVersionUID is declared, so the runtime
 * derives one from the class shape, and adding or renaming fields stops older serialized copies
 * from loading.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class CRABusinessNumberItem implements Serializable {

    /**
     * The value stays a String exactly as received; nothing here checks its length or its
     * characters.
     */
    @SerializedName("BusinessNumber")
    private String businessNumber;
    @SerializedName("CRAPaymentTypeNumber")
    private String cRAPaymentTypeNumber;
    @SerializedName("Description")
    private String description;
    /**
     * Stays null, not empty, when the JSON has no ExtendedProperties key, so callers that iterate
     * it must check for null first.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = null;
    @SerializedName("Id")
    private String id;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Roles")
    private List<RoleItem> roles = null;

    public String getBusinessNumber() {
        return businessNumber;
    }

    public String getDescription() {
        return description;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RoleItem> getRoles() {
        return roles;
    }

    public String getcRAPaymentTypeNumber() {
        return cRAPaymentTypeNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoles(List<RoleItem> roles) {
        this.roles = roles;
    }

    public void setcRAPaymentTypeNumber(String cRAPaymentTypeNumber) {
        this.cRAPaymentTypeNumber = cRAPaymentTypeNumber;
    }

}

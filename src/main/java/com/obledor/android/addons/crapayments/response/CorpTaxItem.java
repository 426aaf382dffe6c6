/*
 * Holds one entry with an id, a description, validation text, extended properties and roles,
 * filled either by Gson from the keys in its annotations or by the five-argument constructor. A
 * separate selection flag sits beside these values and changes only through setSelected. Any field
 * whose key is missing from the JSON stays null, and the getters return it as is.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.RoleItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class CorpTaxItem implements Serializable {

    @SerializedName(value = "Id")
    private String id;
    @SerializedName(value = "Description")
    private String description;
    @SerializedName(value = "Validation")
    private String validation;
    @SerializedName(value = "ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;
    @SerializedName(value = "Roles")
    private List<RoleItem> roles;
    private boolean isSelected;

    /**
     * Stores all five arguments as given, list references included, and leaves the selection flag
     * false.
     */
    public CorpTaxItem(String id, String description, String validation, List<ExtendedPropertie> extendedProperties, List<RoleItem> roles) {
        this.id = id;
        this.description = description;
        this.validation = validation;
        this.extendedProperties = extendedProperties;
        this.roles = roles;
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

    public List<RoleItem> getRoles() {
        return roles;
    }

    public String getValidation() {
        return validation;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setRoles(List<RoleItem> roles) {
        this.roles = roles;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }


}

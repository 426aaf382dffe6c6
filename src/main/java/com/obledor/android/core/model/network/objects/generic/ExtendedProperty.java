/*
 * Describes one extended property: an Integer id, a description, a value with its own description,
 * and creation and update dates. Every JSON key carries the ExtendedProperty prefix except the two
 * dates. Unlike ExtendedPropertie, the id here is an Integer and there is no data type field.
 * Dates stay as unparsed strings, so any date comparison needs parsing first.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedProperty implements Serializable {

    /**
     * Boxed Integer, so an absent key yields null and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyDescription")
    private String extendedPropertyDescription;

    /**
     * The value and its description arrive under separate keys and are stored side by side;
     * setting one does not update the other.
     */
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    @SerializedName("ExtendedPropertyValueDescription")
    private String extendedPropertyValueDescription;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("UpdateDate")
    private String updateDate;

    /**
     * Arguments are stored as given without checks; the five Strings after the id are easy to swap
     * because the compiler cannot tell them apart.
     */
    public ExtendedProperty(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyValueDescription, String creationDate, String updateDate) {
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyDescription = extendedPropertyDescription;
        this.extendedPropertyValue = extendedPropertyValue;
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExtendedPropertyDescription() {
        return extendedPropertyDescription;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getExtendedPropertyValueDescription() {
        return extendedPropertyValueDescription;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExtendedPropertyDescription(String extendedPropertyDescription) {
        this.extendedPropertyDescription = extendedPropertyDescription;
    }

    public void setExtendedPropertyId(Integer extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setExtendedPropertyValueDescription(String extendedPropertyValueDescription) {
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "ExtendedProperty{" +
                "extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyDescription='" + extendedPropertyDescription + '\'' +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", extendedPropertyValueDescription='" + extendedPropertyValueDescription + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }
}

/*
 * Holds one extended property exchanged as JSON. It has an id, several description and value
 * texts, an image URL, a label type, order and length numbers, two timestamps kept as plain
 * strings, and a list of ExtendedPropertyRangeValue entries. Gson fills the fields by reflection
 * through their annotations. Java serialization writes the list along with the other fields, so
 * its elements must be Serializable, as ExtendedPropertyRangeValue is. Nothing here validates or
 * converts data: each getter returns one field and each setter overwrites one field.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Network model for one extended property. The JSON keys come from the SerializedName annotations,
 * so renaming a Java field does not change the wire format, but changing an annotation string
 * does.
 */
public class ExtendedPropertyList implements Serializable {

    /**
     * Fixed id for Java serialization; bytes written under a different value fail to load with
     * InvalidClassException, so keep it unchanged while stored instances must stay readable.
     */
    private static final long serialVersionUID = 785490885337486436L;
    /**
     * Id, order and length are boxed Integers, so an absent or null JSON value stays null rather
     * than 0, and assigning a getter's result to an int throws NullPointerException in that case.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;
    @SerializedName("ExtendedPropertyDescription")
    private String extendedPropertyDescription;
    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;
    @SerializedName("ExtendedPropertyValueDescription")
    private String extendedPropertyValueDescription;
    @SerializedName("ExtendedPropertyImageUrl")
    private String extendedPropertyImageUrl;
    @SerializedName("LabelTypeDescription")
    private String labelTypeDescription;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("Length")
    private Integer length;
    /**
     * Creation and update dates stay as raw strings with no parsing, so the text keeps whatever
     * format the sender used.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    /**
     * The only constructor always overwrites this empty default with its argument, null included,
     * so the empty list survives only when an instance is built without that constructor.
     */
    @SerializedName("ExtendedPropertyRangeValues")
    private List<ExtendedPropertyRangeValue> extendedPropertyRangeValues = new ArrayList<>();


    /**
     * Stores every argument as given, and keeps the caller's list reference rather than a copy, so
     * later edits through the caller's list show up in this object.
     */
    public ExtendedPropertyList(Integer extendedPropertyId, String extendedPropertyDescription, String extendedPropertyValue, String extendedPropertyValueDescription, String extendedPropertyImageUrl, String labelTypeDescription, Integer order, Integer length, String creationDate, String updateDate, List<ExtendedPropertyRangeValue> extendedPropertyRangeValues) {
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyDescription = extendedPropertyDescription;
        this.extendedPropertyValue = extendedPropertyValue;
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
        this.extendedPropertyImageUrl = extendedPropertyImageUrl;
        this.labelTypeDescription = labelTypeDescription;
        this.order = order;
        this.length = length;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.extendedPropertyRangeValues = extendedPropertyRangeValues;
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

    public String getExtendedPropertyImageUrl() {
        return extendedPropertyImageUrl;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object.
     */
    public List<ExtendedPropertyRangeValue> getExtendedPropertyRangeValues() {
        return extendedPropertyRangeValues;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public String getExtendedPropertyValueDescription() {
        return extendedPropertyValueDescription;
    }

    public String getLabelTypeDescription() {
        return labelTypeDescription;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getOrder() {
        return order;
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

    public void setExtendedPropertyImageUrl(String extendedPropertyImageUrl) {
        this.extendedPropertyImageUrl = extendedPropertyImageUrl;
    }

    /**
     * Replaces the list reference as is; a null passed here is what the getter returns and what
     * toString prints.
     */
    public void setExtendedPropertyRangeValues(List<ExtendedPropertyRangeValue> extendedPropertyRangeValues) {
        this.extendedPropertyRangeValues = extendedPropertyRangeValues;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setExtendedPropertyValueDescription(String extendedPropertyValueDescription) {
        this.extendedPropertyValueDescription = extendedPropertyValueDescription;
    }

    public void setLabelTypeDescription(String labelTypeDescription) {
        this.labelTypeDescription = labelTypeDescription;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Builds a debug string in field declaration order. Text fields are wrapped in single
        // quotes, so a null one prints as 'null' and looks the same as the text null; numbers
        // print bare. The range list prints through List.toString, which calls each element's
        // toString, e.g.
        // extendedPropertyRangeValues=[ExtendedPropertyRangeValue{rangeValueOrder=1,
        // rangeValue='A', rangeValueDescription='null'}].
        return "ExtendedPropertyList{" +
                "extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyDescription='" + extendedPropertyDescription + '\'' +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                ", extendedPropertyValueDescription='" + extendedPropertyValueDescription + '\'' +
                ", extendedPropertyImageUrl='" + extendedPropertyImageUrl + '\'' +
                ", labelTypeDescription='" + labelTypeDescription + '\'' +
                ", order=" + order +
                ", length=" + length +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", extendedPropertyRangeValues=" + extendedPropertyRangeValues +
                '}';
    }
}

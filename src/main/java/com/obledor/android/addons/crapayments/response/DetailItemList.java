/*
 * Represents one labelled detail row decoded by Gson from JSON, with its display value, visibility
 * flag, type, tooltip and position given by Order. Rows compare by Order through compareTo, so
 * Collections.sort puts a list of them in position, and toString prints every field on one line.
 */
package com.obledor.android.addons.crapayments.response;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

public class DetailItemList implements Serializable, Comparable<DetailItemList>{

    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = null;
    @SerializedName("Label")
    private String label;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("Tooltip")
    private String tooltip;
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("Type")
    private String type;
    @SerializedName("Value")
    private String value;
    /**
     * Boxed Boolean that is null when Visible is absent, so using getVisible() as a plain boolean
     * throws NullPointerException in that case.
     */
    @SerializedName("Visible")
    private Boolean visible;

    /**
     * Compares the two Order values as Integers, so a row with Order 1 sorts before one with Order
     * 3 because 1.compareTo(3) is negative. Both Orders must be non-null: a missing Order on
     * either side throws NullPointerException, which aborts any sort that reaches that pair.
     */
    @Override
    public int compareTo(DetailItemList listGroup) {
        return getOrder().compareTo(listGroup.order);
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getLabel() {
        return label;
    }

    public Integer getOrder() {
        return order;
    }

    public String getTooltip() {
        return tooltip;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Strings are quoted, while visible, order, transactionId and the extendedProperties list are
     * printed bare; a null field shows as null, and the list is rendered through each element's
     * own toString.
     */
    @Override
    public String toString() {
        return "DetailItemList{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", visible=" + visible +
                ", order=" + order +
                ", type='" + type + '\'' +
                ", tooltip='" + tooltip + '\'' +
                ", transactionId=" + transactionId +
                ", customerId='" + customerId + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}

/*
 * Gson model of one labelled value: a visibility flag, a numeric label id, an order number, a
 * translated label and the value as a string. Gson fills the fields directly from their annotated
 * keys, so accessor names such as getIsVisible play no part in the mapping. Nothing here sorts by
 * order or filters by visibility.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutParametersCollection implements Serializable {

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("LabelId")
    private Integer labelId;

    @SerializedName("Order")
    private Integer order;

    @SerializedName("TranslatedLabel")
    private String translatedLabel;

    @SerializedName("Value")
    private String value;

    public Boolean getIsVisible() {
        return isVisible;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public Integer getOrder() {
        return order;
    }

    public String getTranslatedLabel() {
        return translatedLabel;
    }

    public String getValue() {
        return value;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setTranslatedLabel(String translatedLabel) {
        this.translatedLabel = translatedLabel;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

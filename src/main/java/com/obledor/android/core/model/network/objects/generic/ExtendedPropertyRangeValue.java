/*
 * Carries one range entry of an extended property: an order number, a value and that value's
 * description. Gson maps these from annotated JSON keys, and the class is Serializable so it can
 * be written inside ExtendedPropertyList.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedPropertyRangeValue implements Serializable {
    /**
     * Explicit serialization id; changing it stops previously serialized entries from loading.
     */
    private static final long serialVersionUID = -3530997336938607386L;
    /**
     * Boxed Integer, so a missing RangeValueOrder stays null instead of 0.
     */
    @SerializedName("RangeValueOrder")
    private Integer rangeValueOrder;
    @SerializedName("RangeValue")
    private String rangeValue;
    @SerializedName("RangeValueDescription")
    private String rangeValueDescription;

    public ExtendedPropertyRangeValue(Integer rangeValueOrder, String rangeValue, String rangeValueDescription) {
        this.rangeValueOrder = rangeValueOrder;
        this.rangeValue = rangeValue;
        this.rangeValueDescription = rangeValueDescription;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public String getRangeValueDescription() {
        return rangeValueDescription;
    }

    public Integer getRangeValueOrder() {
        return rangeValueOrder;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }

    public void setRangeValueDescription(String rangeValueDescription) {
        this.rangeValueDescription = rangeValueDescription;
    }

    public void setRangeValueOrder(Integer rangeValueOrder) {
        this.rangeValueOrder = rangeValueOrder;
    }

    @Override
    public String toString() {
        // A null order prints bare as null, while null strings print as 'null' inside quotes.
        return "ExtendedPropertyRangeValue{" +
                "rangeValueOrder=" + rangeValueOrder +
                ", rangeValue='" + rangeValue + '\'' +
                ", rangeValueDescription='" + rangeValueDescription + '\'' +
                '}';
    }
}

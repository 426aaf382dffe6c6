/*
 * Holds one label/value pair belonging to a Favourite, mapped by Gson to the LabelId and Value
 * JSON keys.
 */
package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteItem implements Serializable {
    /**
     * This class needs its own fixed serialVersionUID because serializing a Favourite also
     * serializes each item in its list.
     */
    private static final long serialVersionUID = -5771117121883131882L;

    @SerializedName("LabelId")
    private Integer labelId;

    @SerializedName("Value")
    private String value;

    /**
     * Neither value is checked, so labelId and value may be null.
     */
    public FavouriteItem(Integer labelId, String value) {
        super();
        this.labelId = labelId;
        this.value = value;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getValue() {
        return value;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // labelId prints unquoted and value in single quotes, so a null value appears as
        // value='null'.
        StringBuilder builder = new StringBuilder();
        builder.append("FavouriteItem{");
        builder.append("labelId=");
        builder.append(labelId);
        builder.append(", value='");
        builder.append(value);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}

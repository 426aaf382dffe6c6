/*
 * Pairs a label id with its value, and can be built from a FavouriteItem by copying just those two
 * fields.
 */
package com.obledor.android.core.model.input.favorites;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.favourites.FavouriteItem;

import java.io.Serializable;

/**
 * One labelled value of a favourite, as sent back when the favourite is saved.
 */
public class FavouriteItemInput implements Serializable {

    private static final long serialVersionUID = -2110738531341530675L;

    /**
     * Gson uses LabelId and Value as the JSON keys, whatever the Java fields are called.
     */
    @SerializedName("LabelId")
    private Integer labelId;
    @SerializedName("Value")
    private String value;

    public FavouriteItemInput(Integer labelId, String value) {
        this.labelId = labelId;
        this.value = value;
    }

    /**
     * Calls getLabelId and getValue on the item, so a null item throws NullPointerException before
     * anything is stored.
     */
    public FavouriteItemInput(FavouriteItem item) {
        this(item.getLabelId(), item.getValue());
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getValue() {
        return value;
    }
}

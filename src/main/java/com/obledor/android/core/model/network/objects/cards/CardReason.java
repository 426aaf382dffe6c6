/*
 * An id and description pair for one choice in a list of reasons, mapped from the capitalised
 * keys.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reason for cancelling a card.
 */
public class CardReason implements Serializable {

    private static final long serialVersionUID = -144650939446238834L;

    /**
     * A boxed Integer: it is null when "Id" is absent, and comparing getId() with an int unboxes
     * it and throws.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Description")
    private String description;

    public CardReason(Integer id, String description) {
        this.id = id;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}

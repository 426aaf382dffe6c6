/*
 * Holds one card option read from JSON by Gson: an Id and an OptionValue, both kept as raw Strings
 * with no parsing. The constructor and setters store any value given, null included. toString
 * prints both values between single quotes, and a null value shows as 'null'.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import app.network.api.StringAppender;

import java.io.Serializable;

public class CardOption implements Serializable {
    /**
     * The explicit id keeps earlier serialized copies loadable after fields are added.
     */
    private static final long serialVersionUID = -3318853231925460276L;
    @SerializedName("Id")
    private String id;
    @SerializedName("OptionValue")
    private String optionValue;

    public CardOption(String id, String optionValue) {
        this.id = id;
        this.optionValue = optionValue;
    }

    public String getId() {
        return id;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    @Override
    public String toString() {
        // The optionValue and the closing "'}" are passed to StringAppender.appendStrings instead of
        // appended.
        return StringAppender.appendStrings(new StringBuilder("CardOption{id='").append(id).append("', optionValue='"), optionValue, "'}");
    }
}

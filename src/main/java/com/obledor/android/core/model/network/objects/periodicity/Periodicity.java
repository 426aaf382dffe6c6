/*
 * Pairs a type with an optional description, mapped from "Type" and "Description".
 */
package com.obledor.android.core.model.network.objects.periodicity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How often a scheduled operation repeats.
 */
public class Periodicity implements Serializable {

    private static final long serialVersionUID = 1742346726995455015L;

    @SerializedName("Description")
    private String description;
    @SerializedName("Type")
    private String type;

    public Periodicity(String description, String type) {
        this.description = description;
        this.type = type;
    }

    /**
     * This leaves description null; use it when only the type is sent, and expect getDescription()
     * to return null.
     */
    public Periodicity(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}

/*
 * A single read-only key/value pair mapped from "Key" and "Value".
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key/value entry of a response's MetaInfo.
 */
public class ExtraInfo implements Serializable {

    private static final long serialVersionUID = 2873016349952120436L;

    /**
     * Both are Strings, so any number or flag in Value reaches callers as text and must be parsed
     * by them.
     */
    @SerializedName(value = "Key")
    private String key;
    @SerializedName(value = "Value")
    private String value;

    public ExtraInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

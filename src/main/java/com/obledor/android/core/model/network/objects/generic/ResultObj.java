/*
 * A flag and message pair mapped from "Success" and "Message", with no setters.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Success flag and message of an operation, nested inside a result.
 */
public class ResultObj implements Serializable {

    private static final long serialVersionUID = -1542787216263940126L;

    /**
     * May be null when the key is absent; Boolean.TRUE.equals(getSuccess()) treats null as not
     * successful without throwing.
     */
    @SerializedName(value = "Success")
    private Boolean success;
    @SerializedName(value = "Message")
    private String message;

    public ResultObj(Boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

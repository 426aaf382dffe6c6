/*
 * A code and message pair mapped from "Code" and "Message"; only the message can be changed after
 * creation.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An informative message a service returns beside its result.
 */
public class ApiMessages implements Serializable {

    private static final long serialVersionUID = -3190862209811466275L;

    @SerializedName(value = "Code")
    private String code;
    @SerializedName(value = "Message")
    private String message;

    public ApiMessages(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is the only mutator, and the code keeps whatever value it was created or parsed with.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The message is printed verbatim, so whatever the server put in it shows up in logs.
        return "ApiMessages{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}

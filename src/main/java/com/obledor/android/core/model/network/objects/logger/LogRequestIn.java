/*
 * Carries one log entry, a level, a message and an exception text, all as plain strings that Gson
 * writes under the Level, Message and Exception keys. The constructor and setters store values
 * unchanged, and toString quotes each one for debug output.
 */
package com.obledor.android.core.model.network.objects.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No explicit serialVersionUID, so the JVM derives one from the class shape and any field change
 * alters the serialized version.
 */
public class LogRequestIn implements Serializable {
    @SerializedName("Level")
    private String level;
    @SerializedName("Message")
    private String message;
    @SerializedName("Exception")
    private String exception;

    public LogRequestIn(String level, String message, String exception) {
        this.level = level;
        this.message = message;
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LogRequestIn{" +
                "level='" + level + '\'' +
                ", message='" + message + '\'' +
                ", exception='" + exception + '\'' +
                '}';
    }
}

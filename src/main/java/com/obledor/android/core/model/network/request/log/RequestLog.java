/*
 * Copies the level, message and exception text from a Log into the JSON keys Level, Message and
 * Exception. Passing a null Log throws NullPointerException at the first getter call.
 */
package com.obledor.android.core.model.network.request.log;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.generic.RequestObject;

public class RequestLog extends RequestObject {
    @SerializedName("Level")
    private String level;
    @SerializedName("Message")
    private String message;
    @SerializedName("Exception")
    private String exception;

    public RequestLog(Log log) {
        this.level = log.getLevel();
        this.message = log.getMessage();
        this.exception = log.getException();
    }
}

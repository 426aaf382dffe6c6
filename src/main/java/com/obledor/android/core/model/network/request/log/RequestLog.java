package com.obledor.android.core.model.network.request.log;

import bc.c_2;

import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Log entry sent to the server. No extended properties are passed to the superclass.
 */
public class RequestLog extends RequestObject {
    @c_2("Level")
    private String level;
    @c_2("Message")
    private String message;
    @c_2("Exception")
    private String exception;

    /**
     * Copies the values out of log at construction time; a null log throws here.
     */
    public RequestLog(Log log) {
        this.level = log.getLevel();
        this.message = log.getMessage();
        this.exception = log.getException();
    }
}

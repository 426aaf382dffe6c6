/*
 * Three read-only strings describing one log entry, set only through the constructor.
 */
package com.obledor.android.core.model.network.objects.log;

import java.io.Serializable;

/**
 * A log entry to send to the server.
 */
public class Log implements Serializable {

    private static final long serialVersionUID = 1296866243271037955L;

    private String level;
    private String message;
    private String exception;

    public Log(String level, String message, String exception) {
        this.level = level;
        this.message = message;
        this.exception = exception;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getException() {
        return exception;
    }
}

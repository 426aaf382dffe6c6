/*
 * Carries five JSON-mapped error fields plus HTTP response headers, which are attached separately
 * through setHeaders. The code and message can be overwritten after creation; details, type and
 * the visibility flag cannot.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Error returned by a service, or built by the app for a local failure; the headers are those of
 * the HTTP response that carried it.
 */
public class ErrorObj implements Serializable {

    private static final long serialVersionUID = 5244125386476012395L;

    @SerializedName(value = "Code")
    private String code;
    @SerializedName(value = "Details")
    private String details;
    @SerializedName(value = "Message")
    private String message;
    @SerializedName(value = "Type")
    private String type;
    /**
     * A primitive boolean, so an absent key reads as false.
     */
    @SerializedName(value = "VisibleToHuman")
    private boolean visibleToHuman;
    /**
     * Being transient, this field is skipped by Java serialization and by Gson's default settings.
     * It is therefore null after parsing, or after passing through a Serializable extra, until
     * setHeaders is called again.
     */
    private transient HashMap<String, List<String>> headers;

    /**
     * The constructor never sets headers; a locally built error has null headers unless setHeaders
     * is called.
     */
    public ErrorObj(String code, String details, String message, String type, boolean visibleToHuman) {
        this.code = code;
        this.details = details;
        this.message = message;
        this.type = type;
        this.visibleToHuman = visibleToHuman;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public boolean isVisibleToHuman() {
        return visibleToHuman;
    }

    /**
     * Returns the stored map itself, so changes made by a caller affect this error; it may be
     * null.
     */
    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "ErrorObj{" +
                "code='" + code + '\'' +
                ", details='" + details + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", visibleToHuman=" + visibleToHuman +
                '}';
    }
}

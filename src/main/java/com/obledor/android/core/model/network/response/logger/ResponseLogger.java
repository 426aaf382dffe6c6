/*
 * Holds a logging response whose three text fields Gson fills from the JSON keys in their
 * annotations; the constructor and setters reach the same fields, and toString renders them for
 * diagnostics.
 */
package com.obledor.android.core.model.network.response.logger;

import com.google.gson.annotations.SerializedName;

public class ResponseLogger {

    @SerializedName("Message")
    private String message;

    /**
     * Held as text rather than a Boolean, so treating it as a flag means comparing or parsing the
     * string.
     */
    @SerializedName("Success")
    private String success;

    @SerializedName("TicketId")
    private String ticketId;

    public ResponseLogger(String message, String success, String ticketId) {
        this.message = message;
        this.success = success;
        this.ticketId = ticketId;
    }


    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public String getTicketId() {
        return ticketId;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field still appends, giving
        // message='null'.
        final StringBuilder sb = new StringBuilder("ResponseLogger{");
        sb.append("message='").append(message).append('\'');
        sb.append(", success='").append(success).append('\'');
        sb.append(", ticketId='").append(ticketId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

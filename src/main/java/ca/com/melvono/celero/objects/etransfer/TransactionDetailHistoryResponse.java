/*
 * Gson fills both fields from the response keys Status and Date. With no setters and only the
 * default constructor, their values come from deserialization.
 */
package ca.com.melvono.celero.objects.etransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step in the history of a transfer: the status it reached and when.
 */
public class TransactionDetailHistoryResponse implements Serializable {

    @SerializedName("Status")
    private String status;
    /**
     * Kept as the raw string from the response; it is not parsed here.
     */
    @SerializedName("Date")
    private String date;

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}

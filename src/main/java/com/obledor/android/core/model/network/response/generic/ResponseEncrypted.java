/*
 * Minimal Gson model holding only the "Data" string; it does not extend ResponseObject, so it has
 * no status, error or headers.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a response whose content came encrypted; NetworkService decrypts "Data".
 */
public class ResponseEncrypted {

    @SerializedName("Data")
    private String data;

    public ResponseEncrypted(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

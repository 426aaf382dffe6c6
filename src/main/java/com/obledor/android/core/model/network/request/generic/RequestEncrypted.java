/*
 * A one-field wrapper producing a "Data" key.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent in place of a request whose content is encrypted.
 */
public class RequestEncrypted {

    @SerializedName("Data")
    private String data;

    public RequestEncrypted(String data) {
        this.data = data;
    }
}

/*
 * Request body for a renotify call. Gson writes refenceNumber under ReferenceNumber and the
 * integer type under Type, and both are set once in the constructor.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ETransferRenotifyRequest implements Serializable {

    @SerializedName("ReferenceNumber")
    private String refenceNumber;

    @SerializedName("Type")
    private int type;

    public ETransferRenotifyRequest(String refenceNumber, int type) {
        this.refenceNumber = refenceNumber;
        this.type = type;
    }
}

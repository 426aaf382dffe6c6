/*
 * Holds the body of a request for one scheduled payment's details. It carries a customer id,
 * transaction id and entry id under Gson keys, with extended properties passed to RequestObject.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsDetailRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String customerId;
    /**
     * A primitive int, so it is never null. Passing a null Integer into the constructor fails with
     * NullPointerException during unboxing, before the object exists.
     */
    @SerializedName("TransactionId")
    private int transactionId;
    @SerializedName("Id")
    private String id;

    /**
     * The customer id and entry id are stored as given, and null is allowed for either.
     */
    public EBMKCRAScheduledPaymentsDetailRequest(List<ExtendedPropertie> extenedProperties, String customerId, int transactionId, String id) {
        super(extenedProperties);
        this.customerId = customerId;
        this.transactionId = transactionId;
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}

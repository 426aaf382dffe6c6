/*
 * Holds the body of a request that deletes a scheduled payment. It carries a customer id, a
 * transaction id and an entry id, with extended properties passed to RequestObject.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsDeleteRequest extends RequestObject {

    /**
     * The lowercase Java names are serialized under the capitalized keys CustomerId, TransactionId
     * and Id, which come from the annotations.
     */
    @SerializedName("CustomerId")
    private String customerid;
    @SerializedName("TransactionId")
    private Integer transactionid;
    @SerializedName("Id")
    private String id;

    public EBMKCRAScheduledPaymentsDeleteRequest(List<ExtendedPropertie> extenedProperties, String customerid, Integer transactionid, String id) {
        super(extenedProperties);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.id = id;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getId() {
        return id;
    }

    public Integer getTransactionid() {
        return transactionid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransactionid(Integer transactionid) {
        this.transactionid = transactionid;
    }
}

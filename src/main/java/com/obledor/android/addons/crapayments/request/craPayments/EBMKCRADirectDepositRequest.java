/*
 * Network request body for a direct deposit, built from a customer id, transaction id and Item,
 * with the extended properties going to RequestObject; getters and setters expose the three
 * fields.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body whose fields are written out under the names in the SerializedName annotations.
 */
public class EBMKCRADirectDepositRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    /**
     * The field named Item has the type Item from this package, which the signatures below spell
     * out in full as com.obledor.android.addons.crapayments.request.craPayments.Item.
     */
    @SerializedName("Item")
    private Item Item;


    /**
     * TransactionId is a primitive int, so it can never be null in the serialized body.
     */
    public EBMKCRADirectDepositRequest(List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, com.obledor.android.addons.crapayments.request.craPayments.Item item) {
        super(extendedProperties);
        CustomerId = customerId;
        TransactionId = transactionId;
        Item = item;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public com.obledor.android.addons.crapayments.request.craPayments.Item getItem() {
        return Item;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setItem(com.obledor.android.addons.crapayments.request.craPayments.Item item) {
        Item = item;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

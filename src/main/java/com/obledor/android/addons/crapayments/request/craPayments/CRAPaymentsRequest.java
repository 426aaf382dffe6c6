/*
 * Builds the JSON body for a payment. It sends the customer id, transaction id and RemittanceItem
 * under "CustomerId", "TransactionId" and "Item", and passes the extended properties to
 * RequestObject. It carries the same three values as CRAPaymentsInput, whose transaction id is
 * likewise a primitive int.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class CRAPaymentsRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    /**
     * The remittance item is written as a nested object, so RemittanceItem's own fields and
     * annotations shape the "Item" part of the payload.
     */
    @SerializedName("Item")
    private RemittanceItem Item;

    public CRAPaymentsRequest(List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, RemittanceItem item) {
        super(extendedProperties);
        CustomerId = customerId;
        TransactionId = transactionId;
        Item = item;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public RemittanceItem getItem() {
        return Item;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setItem(RemittanceItem item) {
        Item = item;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

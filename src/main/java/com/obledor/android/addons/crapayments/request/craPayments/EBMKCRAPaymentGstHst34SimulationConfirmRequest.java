/*
 * Holds the body of a request that carries a customer id, a transaction id and one
 * ItemCRAPaymentGstHst34, with extended properties passed up to RequestObject. Gson writes each
 * field under the key in its SerializedName annotation, so renaming a Java field leaves the JSON
 * unchanged.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRAPaymentGstHst34SimulationConfirmRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    @SerializedName("Item")
    private ItemCRAPaymentGstHst34 Item;

    public EBMKCRAPaymentGstHst34SimulationConfirmRequest(List<ExtendedPropertie> extendedProperties,
                                                          String CustomerId,
                                                          int TransactionId,
                                                          ItemCRAPaymentGstHst34 Item) {
        // The extended properties go to RequestObject, so they are not stored again in this class.
        super(extendedProperties);
        this.CustomerId = CustomerId;
        this.TransactionId = TransactionId;
        this.Item = Item;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public ItemCRAPaymentGstHst34 getItem() {
        return Item;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setItem(ItemCRAPaymentGstHst34 item) {
        Item = item;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

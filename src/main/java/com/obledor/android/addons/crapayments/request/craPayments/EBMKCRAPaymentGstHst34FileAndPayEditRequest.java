/*
 * Request body for a GstHst34 file-and-pay edit, holding customer id, transaction id and an
 * ItemCRAPaymentGstHst34 while RequestObject receives the extended properties; the constructor
 * sets all three fields and setters can replace them.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body for the file-and-pay edit; lower-case fields are sent under the names CustomerId,
 * TransactionId and Item given by SerializedName.
 */
public class EBMKCRAPaymentGstHst34FileAndPayEditRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String customerid;
    @SerializedName("TransactionId")
    private int transactionid;
    /**
     * Gson writes this object as the nested value of the Item key.
     */
    @SerializedName("Item")
    private ItemCRAPaymentGstHst34 item;

    /**
     * Takes no channel id; only the extended properties go to RequestObject, and the other
     * arguments are stored by reference.
     */
    public EBMKCRAPaymentGstHst34FileAndPayEditRequest(List<ExtendedPropertie> extendedProperties, String customerid, int transactionid, ItemCRAPaymentGstHst34 item) {
        super(extendedProperties);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.item = item;
    }

    public String getCustomerid() {
        return customerid;
    }

    public ItemCRAPaymentGstHst34 getItem() {
        return item;
    }

    /**
     * Primitive int, so the TransactionId key always carries a number, never null.
     */
    public int getTransactionid() {
        return transactionid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setItem(ItemCRAPaymentGstHst34 item) {
        this.item = item;
    }

    public void setTransactionid(int transactionid) {
        this.transactionid = transactionid;
    }
}

/*
 * File-only request body for GstHst34 with customer id, transaction id and an ItemFileAndPay, its
 * extended properties handed to RequestObject; values are set in the constructor and can be
 * replaced through setters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.ItemFileAndPay;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * File-only request body whose fields are sent under the names given by SerializedName.
 */
public class EBMKCRAPaymentGstHst34FileOnlyRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    /**
     * Same ItemFileAndPay type as the file-and-pay request, so the file-only and file-and-pay
     * bodies differ only in class, not in shape.
     */
    @SerializedName("Item")
    private ItemFileAndPay Item;

    /**
     * Arguments are stored as passed, with no null or range checks.
     */
    public EBMKCRAPaymentGstHst34FileOnlyRequest(List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, ItemFileAndPay item) {
        super(extendedProperties);
        CustomerId = customerId;
        TransactionId = transactionId;
        Item = item;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public ItemFileAndPay getItem() {
        return Item;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setItem(ItemFileAndPay item) {
        Item = item;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

/*
 * Request body for GstHst34 file-and-pay, carrying customer id, transaction id and an
 * ItemFileAndPay; RequestObject gets the extended properties, and the three fields are set in the
 * constructor or through setters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.ItemFileAndPay;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body for file-and-pay whose fields are sent under the SerializedName names.
 */
public class EBMKCRAPaymentGstHst34FileAndPayRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    /**
     * Holds the same ItemFileAndPay type as the file-only request, so one item object can be
     * passed to either.
     */
    @SerializedName("Item")
    private ItemFileAndPay Item;

    /**
     * No channel id here, only extended properties for RequestObject; the other arguments are kept
     * as given, without checks.
     */
    public EBMKCRAPaymentGstHst34FileAndPayRequest(List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, ItemFileAndPay item) {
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

/*
 * Holds a GstHst34 file-and-pay transaction: customer id, transaction id and an ItemFileAndPay,
 * with channel id and extended properties passed to BaseTransactionInput; fields are read and
 * replaced through getters and setters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.ItemFileAndPay;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAPaymentGstHst34FileAndPayInput extends BaseTransactionInput {

    private String CustomerId;
    private int TransactionId;
    /**
     * The item type is ItemFileAndPay, not the ItemCRAPaymentGstHst34 used by the file-and-pay
     * edit input.
     */
    private ItemFileAndPay Item;

    public EBMKCRAPaymentGstHst34FileAndPayInput() {
    }

    /**
     * transactionId is a primitive int here, so callers must unbox any Integer before calling.
     */
    public EBMKCRAPaymentGstHst34FileAndPayInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerId, int transactionId, ItemFileAndPay item) {
        super(channelId, extendedPropertieList);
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

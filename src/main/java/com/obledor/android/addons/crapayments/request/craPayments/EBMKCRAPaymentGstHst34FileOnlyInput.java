/*
 * Holds a GstHst34 file-only transaction: customer id, transaction id and an ItemFileAndPay,
 * filled only through setters, since the class declares no constructor and gets Java's default
 * one.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.ItemFileAndPay;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class EBMKCRAPaymentGstHst34FileOnlyInput extends BaseTransactionInput {

    private String CustomerId;
    /**
     * Stays 0 until setTransactionId is called.
     */
    private int TransactionId;
    /**
     * Null until setItem is called.
     */
    private ItemFileAndPay Item;

    private void init() {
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

/*
 * Holds a GstHst34 simulation confirmation: customer id, transaction id and an
 * ItemCRAPaymentGstHst34, set one by one through setters, since the only constructor takes no
 * arguments.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class EBMKCRAPaymentGstHst34SimulationConfirmInput extends BaseTransactionInput {

    private String CustomerId;
    /**
     * Reads 0 until setTransactionId is called, as a primitive int cannot be null.
     */
    private int TransactionId;
    private ItemCRAPaymentGstHst34 Item;


    public EBMKCRAPaymentGstHst34SimulationConfirmInput() {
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

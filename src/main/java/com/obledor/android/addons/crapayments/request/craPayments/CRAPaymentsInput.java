/*
 * Holds a customer id, a transaction id and a RemittanceItem for a payment transaction on top of
 * BaseTransactionInput, filled only through setters because its one constructor takes no
 * arguments. EBMKCRA160CorpAddInput and EBMKCRA160RemittanceAddInput extend it and fill the item
 * from contact detail values.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class CRAPaymentsInput extends BaseTransactionInput {

    private String customerId;
    private RemittanceItem item;
    private int transactionId;

    public CRAPaymentsInput(){
        super();
    }

    public String getCustomerId() {
        return customerId;
    }

    public RemittanceItem getItem() {
        return item;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setItem(RemittanceItem item) {
        this.item = item;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}

/*
 * Holds the caller-side values for adding a business number: a customer id, a transaction id and a
 * CRABusinessNumberItem, on top of the transaction type and extended properties kept by
 * BaseTransactionInput. It carries the same three values that EBMKCRABusinessNumberAddRequest puts
 * on the wire, but declares no serialization keys of its own.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.obledor.android.addons.crapayments.response.CRABusinessNumberItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRABusinessNumberAddInput extends BaseTransactionInput {

    private String customerId;
    /**
     * A primitive int, so an instance made with the no-argument constructor reports 0 until
     * setTransactionId is called.
     */
    private int transactionId;
    private CRABusinessNumberItem item;

    public EBMKCRABusinessNumberAddInput() {
        super();
    }

    public EBMKCRABusinessNumberAddInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, String customerId, int transactionId, CRABusinessNumberItem item) {
        super(transactionType, extendedProperties);
        this.customerId = customerId;
        this.transactionId = transactionId;
        this.item = item;
    }

    public String getCustomerId() {
        return customerId;
    }

    public CRABusinessNumberItem getItem() {
        return item;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setItem(CRABusinessNumberItem item) {
        this.item = item;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}

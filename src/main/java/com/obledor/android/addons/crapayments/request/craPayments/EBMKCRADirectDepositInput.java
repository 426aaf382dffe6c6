/*
 * Carries a direct deposit transaction: customer id, transaction id and an Item, on top of the
 * channel id and extended properties held by BaseTransactionInput, read and written through plain
 * getters and setters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRADirectDepositInput extends BaseTransactionInput {

    private String customerId;
    private int transactionId;
    private Item item;


    public EBMKCRADirectDepositInput() {
    }

    /**
     * transactionid is unboxed into the int field, so passing null throws NullPointerException;
     * after the no-argument constructor the field is 0.
     */
    public EBMKCRADirectDepositInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerid, Integer transactionid, Item item) {
        super(channelId, extendedPropertieList);
        this.customerId = customerid;
        this.transactionId = transactionid;
        this.item = item;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Item getItem() {
        return item;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}

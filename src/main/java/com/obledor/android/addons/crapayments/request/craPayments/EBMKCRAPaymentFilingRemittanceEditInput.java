/*
 * Carries the edit of a payment filing remittance: customer id, boxed transaction id and a
 * RemittanceItem on top of the BaseTransactionInput channel id and extended properties. The
 * getters return the stored references, and the setters replace them one field at a time with no
 * checks.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAPaymentFilingRemittanceEditInput extends BaseTransactionInput {

    private String customerid;
    /**
     * Integer rather than int, so a null transaction id stays null here instead of failing at
     * unboxing.
     */
    private Integer transactionid;
    private RemittanceItem item;


    public EBMKCRAPaymentFilingRemittanceEditInput() {
    }

    /**
     * Stores the item without copying it, after passing channel and extended properties
     * to the base input.
     */
    public EBMKCRAPaymentFilingRemittanceEditInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerid, Integer transactionid, RemittanceItem item) {
        super(channelId, extendedPropertieList);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.item = item;
    }

    public String getCustomerid() {
        return customerid;
    }

    /**
     * Returns the same RemittanceItem instance that was stored, so changes made to it are seen by
     * this input.
     */
    public RemittanceItem getItem() {
        return item;
    }

    public Integer getTransactionid() {
        return transactionid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setItem(RemittanceItem item) {
        this.item = item;
    }

    public void setTransactionid(Integer transactionid) {
        this.transactionid = transactionid;
    }
}

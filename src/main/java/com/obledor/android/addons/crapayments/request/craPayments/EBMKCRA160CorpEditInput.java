/*
 * Holds a customer id, a transaction id and a ready-made RemittanceItem for an edit transaction,
 * on top of the transaction type and extended properties kept by BaseTransactionInput. Unlike the
 * add inputs, it does not extend CRAPaymentsInput and does not build the item from contact detail
 * values.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRA160CorpEditInput extends BaseTransactionInput {

    private String customerid;
    private Integer transactionid;
    private RemittanceItem item;


    /**
     * Leaves all three fields null, so they must be filled through the setters before the values
     * are used.
     */
    public EBMKCRA160CorpEditInput() {
        super();
    }

    public EBMKCRA160CorpEditInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, String customerid, Integer transactionid, RemittanceItem item) {
        super(transactionType, extendedProperties);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.item = item;
    }

    public String getCustomerid() {
        return customerid;
    }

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

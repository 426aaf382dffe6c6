/*
 * Holds the values for updating a payment: customer id, transaction id and RemittanceItem,
 * together with the transaction type and extended properties handled by BaseTransactionInput. Its
 * accessors spell the ids with a lower-case "id" (getCustomerid, getTransactionid), the same
 * spelling CRAPaymentsUpdateRequest uses. It can only be built with every value supplied.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class CRAPaymentsUpdateInput extends BaseTransactionInput {

    private String customerid;
    /**
     * Boxed, so the transaction id may be null here, unlike the int in CRAPaymentsInput.
     */
    private Integer transactionid;
    private RemittanceItem item;

    public CRAPaymentsUpdateInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, String customerid, Integer transactionid, RemittanceItem item) {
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

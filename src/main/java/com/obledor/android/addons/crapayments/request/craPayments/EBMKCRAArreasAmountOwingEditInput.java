/*
 * Holds the edit form of an arrears remittance: a customer id, a transaction id and a
 * RemittanceItem, next to the channel id and extended properties kept by BaseTransactionInput.
 * Values come in through the full constructor or the setters, are stored as given and are read
 * back through the getters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAArreasAmountOwingEditInput extends BaseTransactionInput {


    private String customerid;
    /**
     * Boxed Integer, so it can stay null, which it is after the no-argument constructor.
     */
    private Integer transactionid;
    private RemittanceItem item;


    public EBMKCRAArreasAmountOwingEditInput() {
    }

    public EBMKCRAArreasAmountOwingEditInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerid, Integer transactionid, RemittanceItem item) {
        // The super call must come before the fields are assigned, so channel id and extended
        // properties are handed up first.
        super(channelId, extendedPropertieList);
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

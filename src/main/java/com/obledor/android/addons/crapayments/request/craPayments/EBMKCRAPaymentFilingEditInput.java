/*
 * Holds the edit form of a payment filing: customer id, transaction id and a RemittanceItem, with
 * the channel id and extended properties kept by BaseTransactionInput, all exposed through getters
 * and setters with no checks.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAPaymentFilingEditInput extends BaseTransactionInput {

    /**
     * Stored as given; nothing here checks for null or empty text.
     */
    private String customerid;
    /**
     * Boxed Integer: null is accepted by the constructor and setter and is what getTransactionid
     * returns until a value is set.
     */
    private Integer transactionid;
    private RemittanceItem item;


    public EBMKCRAPaymentFilingEditInput() {
    }

    /**
     * The item parameter is stored as the item field; the channel id and extended properties go
     * to the base input.
     */
    public EBMKCRAPaymentFilingEditInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerid, Integer transactionid, RemittanceItem item) {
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

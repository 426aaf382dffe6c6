/*
 * Carries a GstHst34 file-and-pay edit: customer id, transaction id and an ItemCRAPaymentGstHst34,
 * with channel id and extended properties kept by BaseTransactionInput. Values are stored as given
 * and read back through getters.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.ItemCRAPaymentGstHst34;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAPaymentGstHst34FileAndPayEditInput extends BaseTransactionInput {

    private String customerid;
    /**
     * Primitive int: 0 after the no-argument constructor, and no null can be stored.
     */
    private int transactionid;
    private ItemCRAPaymentGstHst34 item;


    public EBMKCRAPaymentGstHst34FileAndPayEditInput() {
    }

    /**
     * Unlike the remittance edit inputs, transactionid is a primitive int parameter here, so a
     * boxed null fails at the call site.
     */
    public EBMKCRAPaymentGstHst34FileAndPayEditInput(Integer channelId, List<ExtendedPropertie> extendedPropertieList, String customerid, int transactionid, ItemCRAPaymentGstHst34 item) {
        super(channelId, extendedPropertieList);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.item = item;
    }

    public String getCustomerid() {
        return customerid;
    }

    public ItemCRAPaymentGstHst34 getItem() {
        return item;
    }

    public int getTransactionid() {
        return transactionid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setItem(ItemCRAPaymentGstHst34 item) {
        this.item = item;
    }

    public void setTransactionid(int transactionid) {
        this.transactionid = transactionid;
    }

}

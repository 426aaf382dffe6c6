/*
 * Holds a customer id, a transaction id and a ready-made RemittanceItem for editing an
 * amount-owing remittance, alongside the transaction type and extended properties kept by
 * BaseTransactionInput. It has the same fields and accessors as the other edit inputs, and both
 * the customer id and the boxed transaction id may be null.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAAmountOwingRemittanceEditInput extends BaseTransactionInput {

    private String customerid;
    private Integer transactionid;
    private RemittanceItem item;


    /**
     * Has no explicit super() call, but Java still runs BaseTransactionInput's no-argument
     * constructor first, as in the sibling edit inputs. All three fields start null.
     */
    public EBMKCRAAmountOwingRemittanceEditInput() {
    }

    public EBMKCRAAmountOwingRemittanceEditInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, String customerid, Integer transactionid, RemittanceItem item) {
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

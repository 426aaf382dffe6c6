/*
 * Holds the customer id, transaction id and RemittanceItem for editing a payroll source deduction.
 * Transaction type and extended properties go to BaseTransactionInput.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * There are no SerializedName annotations, so any JSON keys would follow the lowercase field names
 * as they stand.
 */
public class EBMKCRAPayrollSourceDeductionEditInput extends BaseTransactionInput {
    private String customerid;
    /**
     * Integer rather than int, so it stays null when the no-argument constructor is used.
     */
    private Integer transactionid;
    private RemittanceItem item;

    /**
     * Leaves customerid, transactionid and item null until the setters run.
     */
    public EBMKCRAPayrollSourceDeductionEditInput() {
        super();
    }

    public EBMKCRAPayrollSourceDeductionEditInput(Integer transactionType, List<ExtendedPropertie> extenedProperties, String customerid, Integer transactionid, RemittanceItem item) {
        super(transactionType, extenedProperties);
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

/*
 * Holds the customer id, transaction id and entry id for deleting a scheduled payment. Transaction
 * type and extended properties go to BaseTransactionInput.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAScheduledPaymentsDeleteInput extends BaseTransactionInput {

    private String customerid;
    /**
     * Integer, so it can be null, for example after the no-argument constructor runs.
     */
    private Integer transactionid;
    private String id;

    /**
     * Leaves all three fields null; the setters must fill them before the values are used.
     */
    public EBMKCRAScheduledPaymentsDeleteInput() {
        super();
    }

    public EBMKCRAScheduledPaymentsDeleteInput(Integer transactionType,  List<ExtendedPropertie> extenedProperties, String customerid, Integer transactionid, String id) {
        super(transactionType, extenedProperties);
        this.customerid = customerid;
        this.transactionid = transactionid;
        this.id = id;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getId() {
        return id;
    }

    public Integer getTransactionid() {
        return transactionid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransactionid(Integer transactionid) {
        this.transactionid = transactionid;
    }
}

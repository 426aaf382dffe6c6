/*
 * Builds the JSON body for updating a payment, passing the extended properties to RequestObject
 * and keeping the customer id, transaction id and remittance item for Gson to write. Its
 * constructor arguments line up one for one with those of CRAPaymentsUpdateInput,
 * EBMKCRA160CorpEditInput, EBMKCRA160RemittanceEditInput and
 * EBMKCRAAmountOwingRemittanceEditInput.
 */
package com.obledor.android.addons.crapayments.request.craPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body for a payment update. SerializedName maps the lower-case Java fields to the keys
 * "CustomerId", "TransactionId" and "Item".
 */
public class CRAPaymentsUpdateRequest extends RequestObject {

    @SerializedName("CustomerId")
    private String customerid;
    /**
     * Under Gson's default settings, a null value here is left out of the body, whereas
     * CRAPaymentsRequest always sends its int transaction id.
     */
    @SerializedName("TransactionId")
    private Integer transactionid;
    @SerializedName("Item")
    private RemittanceItem item;

    public CRAPaymentsUpdateRequest(List<ExtendedPropertie> extendedProperties, String customerid, Integer transactionid, RemittanceItem item) {
        super(extendedProperties);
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

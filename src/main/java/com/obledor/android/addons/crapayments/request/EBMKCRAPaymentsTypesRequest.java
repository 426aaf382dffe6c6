/*
 * Carries the same filters, transaction id and customer id as EBMKCRAPaymentsTypesInput, but as a
 * RequestObject that Gson writes under the keys Filters, TransactionId and CustomerId. It has no
 * entity id: only the extended properties are passed up to RequestObject.
 */
package com.obledor.android.addons.crapayments.request;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRAPaymentsTypesRequest extends RequestObject {

    /**
     * The annotation strings, not the Java field names, set the JSON keys. Renaming a field or
     * accessor is harmless, but editing a string changes what is sent.
     */
    @SerializedName("Filters")
    private List<EBMKFilterRequest> filters;

    @SerializedName("TransactionId")
    private Integer transactionId;

    @SerializedName("CustomerId")
    private String customerId;

    public EBMKCRAPaymentsTypesRequest(List<ExtendedPropertie> extendedProperties, List<EBMKFilterRequest> filters, Integer transactionId, String customerId) {
        super(extendedProperties);
        this.filters = filters;
        this.transactionId = transactionId;
        this.customerId = customerId;
    }

    public String getCustomerId() { return customerId; }

    public List<EBMKFilterRequest> getFilters() { return filters; }

    public Integer getTransactionId() { return transactionId; }

    public void setCustomerId(String customerId) { this.customerId = customerId; }

    public void setFilters(List<EBMKFilterRequest> filters) { this.filters = filters; }

    public void setTransactionId(Integer transactionId) { this.transactionId = transactionId; }
}

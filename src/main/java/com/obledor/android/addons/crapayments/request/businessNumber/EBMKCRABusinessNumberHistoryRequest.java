/*
 * Builds the JSON body for a business number history query. It hands the extended properties to
 * RequestObject and exposes the filter list, transaction id and customer id to Gson under
 * "Filters", "TransactionId" and "CustomerId". The filter list is kept by reference, so changes to
 * the caller's list before serialization show up in the body.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRABusinessNumberHistoryRequest extends RequestObject {

    @SerializedName("Filters")
    private List<EBMKFilterRequest> filters;
    /**
     * Because this is an Integer, Gson's default settings drop a null value from the JSON rather
     * than sending 0.
     */
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("CustomerId")
    private String customerId;

    public EBMKCRABusinessNumberHistoryRequest(List<ExtendedPropertie> extendedPropeties, List<EBMKFilterRequest> filters, Integer transactionId, String customerId) {
        super(extendedPropeties);
        this.filters = filters;
        this.transactionId = transactionId;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<EBMKFilterRequest> getFilters() {
        return filters;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFilters(List<EBMKFilterRequest> filters) {
        this.filters = filters;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}

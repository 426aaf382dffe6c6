/*
 * Holds the body of a request for a list of scheduled payments. It carries filters, a transaction
 * id and a customer id under Gson keys, with extended properties passed to RequestObject.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRAScheduledPaymentsListRequest extends RequestObject {

    /**
     * Each EBMKFilterRequest in the list is serialized as an element of the Filters array, in list
     * order. The list is held by reference, not copied.
     */
    @SerializedName("Filters")
    private List<EBMKFilterRequest> filters;
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("CustomerId")
    private String customerId;

    /**
     * The parameter order differs from the field declaration order: filters first, then
     * transaction id, then customer id.
     */
    public EBMKCRAScheduledPaymentsListRequest(List<ExtendedPropertie> extenedProperties, List<EBMKFilterRequest> filters, Integer transactionId, String customerId) {
        super(extenedProperties);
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

/*
 * Holds a list of filters with a transaction id and customer id for fetching scheduled payments.
 * Transaction type and extended properties go to BaseInput.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAScheduledPaymentsListInput extends BaseInput {

    /**
     * The list is kept by reference, so later changes the caller makes to it also change what this
     * input carries.
     */
    private List<EBMKFilterRequest> filters;
    /**
     * Integer, so it may be null if the caller gives no transaction id.
     */
    private Integer transactionId;
    private String customerId;

    /**
     * Unlike the delete and edit inputs, this class has no no-argument constructor, so all values
     * must be supplied when it is created.
     */
    public EBMKCRAScheduledPaymentsListInput(Integer transactionType, List<ExtendedPropertie> extenedProperties, List<EBMKFilterRequest> filters, Integer transactionId, String customerId) {
        super(transactionType, extenedProperties);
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

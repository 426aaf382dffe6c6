/*
 * Holds the parameters for a payment-types lookup as a BaseInput. The entity id and extended
 * properties go to the superclass; the filters, transaction id and customer id are kept here with
 * plain accessors. Every field may be null and nothing is validated.
 */
package com.obledor.android.addons.crapayments.request;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAPaymentsTypesInput  extends BaseInput {
    private List<EBMKFilterRequest> filters;
    private Integer transactionId;
    private String customerId;

    public EBMKCRAPaymentsTypesInput(Integer entityId, List<ExtendedPropertie> extendedProperties, List<EBMKFilterRequest> filters, Integer transactionId, String customerId) {
        super(entityId, extendedProperties);
        // The filters list is stored by reference, so later edits the caller makes to that list
        // show through getFilters.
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

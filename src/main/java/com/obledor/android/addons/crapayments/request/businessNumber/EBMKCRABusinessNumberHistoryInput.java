/*
 * Holds the caller-side parameters for fetching business number history: a list of
 * EBMKFilterRequest filters, a transaction id and a customer id, plus the transaction type and
 * extended properties kept by BaseInput. Unlike the add and delete inputs, it extends BaseInput
 * rather than BaseTransactionInput and offers only the full constructor.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRABusinessNumberHistoryInput extends BaseInput {

    private List<EBMKFilterRequest> filters;
    /**
     * An Integer rather than an int, so it may be null, unlike the transaction id in the add and
     * delete inputs.
     */
    private Integer transactionId;
    private String customerId;

    public EBMKCRABusinessNumberHistoryInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, List<EBMKFilterRequest> filters,
                                             Integer transactionId, String customerId) {
        super(transactionType, extendedProperties);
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

/*
 * Holds the caller-side parameters for listing business numbers: filters, a payee name value, a
 * transaction id and a customer id, plus the transaction type and extended properties kept by
 * BaseInput. It mirrors EBMKCRABusinessNumberListRequest field for field. Like the history input,
 * it can only be created through its full constructor.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRABusinessNumberListInput extends BaseInput {

    private List<EBMKFilterRequest> filters;
    /**
     * Passed as its own string next to the filters; this class neither validates the two nor
     * combines them.
     */
    private String payeeNameValue;
    /**
     * Boxed, so a caller may leave it null.
     */
    private Integer transactionId;
    private String customerId;

    public EBMKCRABusinessNumberListInput(Integer transactionType, List<ExtendedPropertie> extendedProperties, List<EBMKFilterRequest> filters,
                                          String payeeNameValue, Integer transactionId, String customerId) {
        super(transactionType, extendedProperties);
        this.filters = filters;
        this.payeeNameValue = payeeNameValue;
        this.transactionId = transactionId;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<EBMKFilterRequest> getFilters() {
        return filters;
    }

    public String getPayeeNameValue() {
        return payeeNameValue;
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

    public void setPayeeNameValue(String payeeNameValue) {
        this.payeeNameValue = payeeNameValue;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}

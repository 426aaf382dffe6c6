/*
 * Builds the JSON body for listing business numbers. The extended properties go to RequestObject,
 * while the filters, payee name value, transaction id and customer id are serialized under the
 * keys named in SerializedName. Each value is stored by reference exactly as passed to the
 * constructor or a setter, with no validation.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.EBMKFilterRequest;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRABusinessNumberListRequest extends RequestObject {

    @SerializedName("Filters")
    private List<EBMKFilterRequest> filters;
    /**
     * The wire key is "PayeeNameValue": renaming the field keeps the key, but editing this
     * annotation changes the payload.
     */
    @SerializedName("PayeeNameValue")
    private String payeeNameValue;
    /**
     * Under Gson's default settings, a null transaction id or customer id is left out of the JSON
     * rather than written as null.
     */
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("CustomerId")
    private String customerId;

    public EBMKCRABusinessNumberListRequest(List<ExtendedPropertie> extendedProperties, List<EBMKFilterRequest> filters, String payeeNameValue, Integer transactionId, String customerId) {
        super(extendedProperties);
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

/*
 * Holds the customer id, transaction id and entry id needed to look up one scheduled payment. The
 * transaction type and extended properties go to BaseInput.
 */
package com.obledor.android.addons.crapayments.request.scheduledPayments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EBMKCRAScheduledPaymentsDetailInput extends BaseInput {

    private String customerId;
    /**
     * Integer, so it may be null. If it is handed to an int parameter, unboxing a null throws
     * NullPointerException.
     */
    private Integer transactionId;
    private String id;

    public EBMKCRAScheduledPaymentsDetailInput(Integer transactionType, List<ExtendedPropertie> extenedProperties, String customerId, Integer transactionId, String id) {
        // BaseInput keeps the type and extended properties, so this class stores only the three
        // lookup keys.
        super(transactionType, extenedProperties);
        this.customerId = customerId;
        this.transactionId = transactionId;
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}

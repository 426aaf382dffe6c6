/*
 * Adds a transaction id, an approve-or-not flag and a reason to the BaseTransactionInput fields.
 * Two short constructors chain into the full one, setting everything but the operation fields and
 * the store-and-forward date to null.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.List;

/**
 * A pending operation to authorize, cancel or store for later, with the credentials that sign it.
 */
public class OperationInput extends BaseTransactionInput {

    private Integer transactionId;
    private boolean approval;
    private String reason;

    /**
     * storeAndForwardDate comes before operationId in this signature but after it in the super
     * call, so the order of these two arguments differs from the parent's.
     */
    public OperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, Date storeAndForwardDate, String operationId, Integer transactionId, boolean approval, String reason) {
        super(componentTag, extendedProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.transactionId = transactionId;
        this.approval = approval;
        this.reason = reason;
    }

    public OperationInput(String operationId, Integer transactionId, boolean approval, String reason, Date storeAndForwardDate) {
        // Passes null for the tag, extended properties, credential type, token, schedule,
        // favourite and cart, keeping only the operation fields and the date.
        this(null, null, null, null, null, null, null, storeAndForwardDate, operationId, transactionId, approval, reason);
    }

    public OperationInput(String operationId, Integer transactionId, boolean approval, String reason) {
        // Same as the constructor above, with no store-and-forward date.
        this(operationId, transactionId, approval, reason, null);
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public boolean isApproval() {
        return approval;
    }

    public String getReason() {
        return reason;
    }
}

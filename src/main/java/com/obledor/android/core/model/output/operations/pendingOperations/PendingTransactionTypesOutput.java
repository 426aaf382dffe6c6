/*
 * Wraps the list of pending transaction types returned in a ResponseTransactionTypes, along with
 * the error, status, extended properties and headers stored by BaseOutput. The response
 * constructor passes the base values straight to the super constructor and then reads the type
 * list from the same result.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class PendingTransactionTypesOutput extends BaseOutput {
    /**
     * Holds the transaction types from the result's getTransactionTypes(), renamed here as
     * pending.
     */
    private List<TransactionType> pendingTransactionTypes;

    public PendingTransactionTypesOutput(ErrorObj baseError, String status, List<ExtendedPropertie> extendedProperties,
            HashMap<String, List<String>> headers, List<TransactionType> pendingTransactionTypes) {
        super(baseError, status, extendedProperties, headers);
        this.pendingTransactionTypes = pendingTransactionTypes;
    }

    public PendingTransactionTypesOutput(ResponseTransactionTypes response) {
        // There is no null guard: a null response, or one with a null result, throws a
        // NullPointerException inside this super call.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.pendingTransactionTypes = response.getResult().getTransactionTypes();
    }

    public List<TransactionType> getPendingTransactionTypes() {
        return pendingTransactionTypes;
    }

    public void setPendingTransactionTypes(List<TransactionType> pendingTransactionTypes) {
        this.pendingTransactionTypes = pendingTransactionTypes;
    }


    @Override
    public String toString() {
        return "PendingTransactionTypesOutput{" +
                "pendingTransactionTypes=" + pendingTransactionTypes +
                '}';
    }
}

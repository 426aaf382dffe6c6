/*
 * Passes the ResponseObject to BaseTransactionOutput and keeps a nullable Boolean outcome that
 * getResult returns as stored, so a null check is needed before unboxing.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of a transaction whose response only says whether it succeeded.
 */
public class GenericTransactionOutput extends BaseTransactionOutput {

    private Boolean result;

    public GenericTransactionOutput(ResponseObject response, Boolean result) {
        super(response);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }
}

/*
 * Hands the ResponseObject to BaseTransactionOutput and adds a nullable Boolean outcome, which
 * getResult returns unchanged, so callers must handle null before unboxing it.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of an operation: the envelope data of its response and whether it succeeded.
 */
public class GenericResultOutput extends BaseTransactionOutput {

    private Boolean result;

    public GenericResultOutput(ResponseObject response, Boolean result) {
        super(response);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }
}

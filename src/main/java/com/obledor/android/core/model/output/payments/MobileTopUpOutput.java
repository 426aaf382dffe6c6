/*
 * Wraps a mobile top-up response as a transaction outcome; BaseTransactionOutput reads the
 * messages, progress and operation id from it.
 */
package com.obledor.android.core.model.output.payments;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the operation, as the transaction screens show it.
 */
public class MobileTopUpOutput extends BaseTransactionOutput {

    public MobileTopUpOutput(ResponseObject response) {
        super(response);
    }
}

/*
 * Wraps a new term deposit response as a transaction outcome; all state comes from the
 * BaseTransactionOutput constructor.
 */
package com.obledor.android.core.model.output.transactions.savingConstitution;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the operation, as the transaction screens show it.
 */
public class NewTermDepositOutput extends BaseTransactionOutput {

    public NewTermDepositOutput(ResponseObject response) {
        super(response);
    }
}

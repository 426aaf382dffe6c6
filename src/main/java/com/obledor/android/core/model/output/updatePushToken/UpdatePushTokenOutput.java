/*
 * Wraps a push token update response as a transaction outcome; all state comes from the
 * BaseTransactionOutput constructor.
 */
package com.obledor.android.core.model.output.updatePushToken;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the operation, as the transaction screens show it.
 */
public class UpdatePushTokenOutput extends BaseTransactionOutput {

    public UpdatePushTokenOutput(ResponseObject response) {
        super(response);
    }
}

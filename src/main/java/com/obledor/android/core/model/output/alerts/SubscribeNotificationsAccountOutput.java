/*
 * Wraps any ResponseObject as a BaseTransactionOutput; all mapping happens in the parent
 * constructor, and this class adds no fields of its own.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the operation, as the transaction screens show it.
 */
public class SubscribeNotificationsAccountOutput extends BaseTransactionOutput {

    public SubscribeNotificationsAccountOutput(ResponseObject response) {
        super(response);
    }
}

/*
 * Base class of the transaction outputs. Its constructor copies the messages, progress and
 * operation id from the generic response, and the subclasses only forward the response to it.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Outcome of a transaction: besides error, status and headers, the messages to show, the
 * progress of the process (executed, pending authorization, stored for later, ...) and the id
 * the operation got.
 */
public class BaseTransactionOutput extends BaseOutput {

    private List<ApiMessages> messages;
    private ProgressObj progress;
    private String operationId;

    public BaseTransactionOutput(ResponseObject response) {
        // Extended properties are always passed as null, so transaction outputs never carry them.
        // A null response throws NullPointerException at this call.
        super(response.getError(), response.getStatus(), null, response.getHeaders());
        this.messages = response.getMessages();
        this.progress = response.getProgress();
        // The values are stored exactly as returned, with no defaults and no copying.
        this.operationId = response.getOperationId();
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    public String getOperationId() {
        return operationId;
    }
}

/*
 * Models the reply to a message send. The envelope values go to ResponseObject, and the JSON
 * Result key is bound to a ResponseMessagesActionResult, the same type ResponseMessageDelete uses,
 * which carries the operation id, message id and success flag.
 */
package com.obledor.android.core.model.network.response.messages;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseMessageSend extends ResponseObject {
    private static final long serialVersionUID = 3860669686989313982L;

    public ResponseMessageSend(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String redirectUrl, ResponseMessagesActionResult result) {
        super(errors, messages, success, metaInfo, redirectUrl);
        this.result = result;
    }

    /**
     * Null when the reply has no Result key.
     */
    @SerializedName("Result")
    private ResponseMessagesActionResult result;

    public ResponseMessagesActionResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesActionResult result) {
        this.result = result;
    }

    /**
     * Shows only the result, not the inherited envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseMessageSend{" +
                "result=" + result +
                '}';
    }
}

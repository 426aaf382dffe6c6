/*
 * Models the reply to a cheque request. The Result key maps straight to a single ChequeRequest
 * with no nested holder, and the common response fields are passed to the parent.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cheques.ChequeRequest;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseRequestCheques extends ResponseObject {


    /**
     * Fixed version id for Java serialization. Changing it makes earlier stored instances
     * unreadable.
     */
    private static final long serialVersionUID = 1367552153057536953L;
    /**
     * Mapped from the JSON key Result. The getter returns this same object, so changes made
     * through it affect this response.
     */
    @SerializedName("Result")
    private ChequeRequest result;

    public ResponseRequestCheques(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, ChequeRequest Result) {
        // Forwards five common values to the parent, with success placed before meta info, and
        // stores the request as given.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public ChequeRequest getResult() {
        return result;
    }

    public void setResult(ChequeRequest result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the cheque request through its own toString. The inherited fields are left
        // out.
        return "ResponseRequestCheques{" +
                "result=" + result +
                '}';
    }
}

/*
 * Models the reply that carries a product-subscription flow definition. It maps "Result" to a
 * FlowDefinition and passes the envelope fields to the five-argument ResponseObject constructor.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseProductFlowDefinition extends ResponseObject {

    /**
     * Gson fills it from the "Result" key. It may be null, since nothing here requires a value.
     */
    @SerializedName("Result")
    private FlowDefinition result;

    /**
     * Stores the result exactly as passed, after the superclass has taken the five envelope
     * arguments.
     */
    public ResponseProductFlowDefinition(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, FlowDefinition result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public FlowDefinition getResult() {
        return result;
    }

    public void setResult(FlowDefinition result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductFlowDefinition{" +
                "result=" + result +
                '}';
    }
}

/*
 * Models the reply to executing a product-subscription flow. It maps the JSON "Result" key to a
 * FlowResult and leaves the envelope fields to the five-argument ResponseObject constructor.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseProductExecute extends ResponseObject {

    /**
     * The only field this class adds. getResult() and setResult() read and replace it with no
     * checks.
     */
    @SerializedName("Result")
    private FlowResult result;

    /**
     * Passes the five envelope arguments to the superclass in their given order and stores the
     * result without checking it.
     */
    public ResponseProductExecute(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, FlowResult result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public FlowResult getResult() {
        return result;
    }

    public void setResult(FlowResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductExecute{" +
                "result=" + result +
                '}';
    }
}

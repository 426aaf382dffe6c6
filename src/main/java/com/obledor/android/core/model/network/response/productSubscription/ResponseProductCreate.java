/*
 * Models the reply to creating a product-subscription flow. It maps "Result" to a FlowOverview,
 * while the five-argument ResponseObject constructor takes the envelope fields.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseProductCreate extends ResponseObject {

    /**
     * Same value as in ResponseProductAbort. Java checks this id per class, so it only has to
     * match across serialized forms of this one class.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Holds the FlowOverview from "Result" as given. getResult() and setResult() read and replace
     * it without checks.
     */
    @SerializedName("Result")
    private FlowOverview result;

    public ResponseProductCreate(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, FlowOverview result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public FlowOverview getResult() {
        return result;
    }

    public void setResult(FlowOverview result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductCreate{" +
                "result=" + result +
                '}';
    }
}

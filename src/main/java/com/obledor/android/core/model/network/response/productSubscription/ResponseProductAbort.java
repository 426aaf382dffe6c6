/*
 * Models the reply to aborting a product-subscription flow. The "Result" key maps to a StepStatus,
 * and the remaining envelope fields go through the five-argument ResponseObject constructor.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.StepStatus;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseProductAbort extends ResponseObject {

    /**
     * Fixed stream identifier for Java serialization. Changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Holds the StepStatus built from "Result". It may be null, because neither the constructor
     * nor the setter checks its argument.
     */
    @SerializedName("Result")
    private StepStatus result;

    public ResponseProductAbort(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, StepStatus result) {
        super(error, messages, success, metaInfo, transactionId);
        this.result = result;
    }

    public StepStatus getResult() {
        return result;
    }

    public void setResult(StepStatus result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductAbort{" +
                "result=" + result +
                '}';
    }
}

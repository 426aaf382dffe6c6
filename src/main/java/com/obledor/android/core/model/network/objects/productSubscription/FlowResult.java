/*
 * Holds the reply to a flow call: the instance id, the step the flow now stands on and that step's
 * status. It has no setters, so these values come only from the constructor or from Gson.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class FlowResult extends ResponseResultObject {
    @SerializedName("InstanceId")
    private Integer instanceId;
    @SerializedName("CurrentStep")
    private FlowStepInstance currentStep;
    @SerializedName("Status")
    private StepStatus status;

    public FlowResult(List<ExtendedPropertie> extendedProperties, Integer instanceId, FlowStepInstance currentStep, StepStatus status) {
        super(extendedProperties);
        this.instanceId = instanceId;
        this.currentStep = currentStep;
        this.status = status;
    }

    public FlowStepInstance getCurrentStep() {
        return currentStep;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public StepStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, and a null prints as 'null'; the header has a
        // space before the brace, unlike the other classes here.
        return "FlowResult {" +
                "InstanceId='" + instanceId + '\'' +
                ", CurrentStep='" + currentStep + '\'' +
                ", Status='" + status + '\'' +
                '}';
    }
}

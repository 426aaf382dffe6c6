/*
 * Carries a snapshot of a running flow instance. It holds the current step as a FlowStepInstance,
 * its outcome as a StepStatus, and the group ids, process id and product id. The extended
 * properties go to the ResponseResultObject constructor. Only productId has a setter, so every
 * other value is fixed once the object is built or filled by Gson.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class FlowOverview extends ResponseResultObject {
    @SerializedName("Groups")
    private List<Integer> groups;
    @SerializedName("InstanceId")
    private Integer instanceId;
    /**
     * Holds just the current step's runtime subset, such as group, client id, actions, documents,
     * body and name, not the full FlowStepDefinition.
     */
    @SerializedName("CurrentStep")
    private FlowStepInstance currentStep;
    @SerializedName("Status")
    private StepStatus status;
    /**
     * Kept as a String here, so toString wraps it in single quotes while the numeric ids print
     * bare.
     */
    @SerializedName("ProcessId")
    private String processId;
    @SerializedName("ProductId")
    private Integer productId;

    public FlowOverview(List<ExtendedPropertie> extendedProperties, List<Integer> groups, Integer instanceId, FlowStepInstance currentStep, StepStatus status, String processId, Integer productId) {
        super(extendedProperties);
        this.groups = groups;
        this.instanceId = instanceId;
        this.currentStep = currentStep;
        this.status = status;
        this.processId = processId;
        this.productId = productId;
    }

    public FlowStepInstance getCurrentStep() {
        return currentStep;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public String getProcessId() {
        return processId;
    }

    public Integer getProductId() {
        return productId;
    }

    public StepStatus getStatus() {
        return status;
    }

    /**
     * The only setter in the class, letting callers attach a product id after the overview has
     * been read.
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "FlowOverview{" +
                "groups=" + groups +
                ", instanceId=" + instanceId +
                ", currentStep=" + currentStep +
                ", status=" + status +
                ", processId='" + processId + '\'' +
                ", productId=" + productId +
                '}';
    }
}

/*
 * Holds one flow description as sent by the server, with Gson filling each field from the JSON key
 * named in its annotation. The steps arrive as a list of FlowStepDefinition objects, kept in the
 * order of the JSON array. The extended properties are handed to the ResponseResultObject
 * constructor. Every other value is stored here unchecked, behind a plain getter and setter pair.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class FlowDefinition extends ResponseResultObject {
    @SerializedName("Id")
    private Integer flowId;
    @SerializedName("Steps")
    private List<FlowStepDefinition> steps;
    @SerializedName("ProcessTypeId")
    private Integer processTypeId;
    @SerializedName("ApplicationId")
    private Integer applicationId;
    @SerializedName("WorkflowApplicationId")
    private Integer workflowApplicationId;
    /**
     * Boxed Boolean, so it can be null, for example when built with null; unboxing a null in a
     * condition throws NullPointerException.
     */
    @SerializedName("CreateProcess")
    private Boolean createProcess;

    public FlowDefinition(List<ExtendedPropertie> extendedProperties, Integer flowId, List<FlowStepDefinition> steps, Integer processTypeId, Integer applicationId, Integer workflowApplicationId, Boolean createProcess) {
        super(extendedProperties);
        this.flowId = flowId;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through getSteps; setSteps replaces it the same way.
        this.steps = steps;
        this.processTypeId = processTypeId;
        this.applicationId = applicationId;
        this.workflowApplicationId = workflowApplicationId;
        this.createProcess = createProcess;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public Boolean getCreateProcess() {
        return createProcess;
    }

    public Integer getFlowId() {
        return flowId;
    }

    public Integer getProcessTypeId() {
        return processTypeId;
    }

    public List<FlowStepDefinition> getSteps() {
        return steps;
    }

    public Integer getWorkflowApplicationId() {
        return workflowApplicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public void setCreateProcess(Boolean createProcess) {
        this.createProcess = createProcess;
    }

    public void setFlowId(Integer flowId) {
        this.flowId = flowId;
    }

    public void setProcessTypeId(Integer processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setSteps(List<FlowStepDefinition> steps) {
        this.steps = steps;
    }

    public void setWorkflowApplicationId(Integer workflowApplicationId) {
        this.workflowApplicationId = workflowApplicationId;
    }

    @Override
    public String toString() {
        // Lists only the fields declared here, with each step printed through its own toString;
        // the extended properties held by the parent class are left out.
        return "FlowDefinition{" +
                "flowId=" + flowId +
                ", steps=" + steps +
                ", processTypeId=" + processTypeId +
                ", applicationId=" + applicationId +
                ", workflowApplicationId=" + workflowApplicationId +
                ", createProcess=" + createProcess +
                '}';
    }
}

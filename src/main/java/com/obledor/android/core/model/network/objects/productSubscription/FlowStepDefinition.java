/*
 * Describes one step of a flow definition and is what FlowDefinition holds in its steps list. Gson
 * fills each field from its annotated key. The six keys from GroupId through StepName are the same
 * ones FlowStepInstance uses, so a step's definition and its runtime instance share those values
 * under the same JSON names. The class is Serializable, and its documents list holds MetaDocument
 * objects, which are Serializable too.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowStepDefinition implements Serializable {
    @SerializedName("Id")
    private Integer flowStepId;
    /**
     * Only carried as text; nothing in this class loads or resolves the name it holds.
     */
    @SerializedName("StepBodyAssemblyQualifiedName")
    private String stepBodyAssemblyQualifiedName;
    @SerializedName("CloseProcess")
    private Boolean closeProcess;
    @SerializedName("IsVisible")
    private Boolean isVisible;
    @SerializedName("GroupId")
    private Integer groupId;
    @SerializedName("ClientId")
    private String clientId;
    /**
     * Plain integer ids. Their meaning is not decoded anywhere in this class.
     */
    @SerializedName("Actions")
    private List<Integer> actions;
    @SerializedName("Documents")
    private List<MetaDocument> documents;
    @SerializedName("Body")
    private String body;
    @SerializedName("StepName")
    private String stepName;
    /**
     * Boxed and possibly null. Nothing here sorts steps by it, so the steps list keeps the order
     * of the JSON array.
     */
    @SerializedName("Order")
    private Integer order;
    /**
     * The accessors drop the "is" prefix and are named getFinal and setFinal, just as getVisible
     * and setVisible serve isVisible.
     */
    @SerializedName("IsFinal")
    private Boolean isFinal;

    public FlowStepDefinition(Integer flowStepId, String stepBodyAssemblyQualifiedName, Boolean closeProcess, Boolean isVisible, Integer groupId, String clientId, List<Integer> actions, List<MetaDocument> documents, String body, String stepName, Integer order, Boolean isFinal) {
        this.flowStepId = flowStepId;
        this.stepBodyAssemblyQualifiedName = stepBodyAssemblyQualifiedName;
        this.closeProcess = closeProcess;
        this.isVisible = isVisible;
        this.groupId = groupId;
        this.clientId = clientId;
        // Both lists are stored by reference, so later changes the caller makes to them, or makes
        // to the lists returned by the getters, change this step too.
        this.actions = actions;
        this.documents = documents;
        this.body = body;
        this.stepName = stepName;
        this.order = order;
        this.isFinal = isFinal;
    }

    public List<Integer> getActions() {
        return actions;
    }

    public String getBody() {
        return body;
    }

    public String getClientId() {
        return clientId;
    }

    public Boolean getCloseProcess() {
        return closeProcess;
    }

    public List<MetaDocument> getDocuments() {
        return documents;
    }

    public Boolean getFinal() {
        return isFinal;
    }

    public Integer getFlowStepId() {
        return flowStepId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getOrder() {
        return order;
    }

    public String getStepBodyAssemblyQualifiedName() {
        return stepBodyAssemblyQualifiedName;
    }

    public String getStepName() {
        return stepName;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setActions(List<Integer> actions) {
        this.actions = actions;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCloseProcess(Boolean closeProcess) {
        this.closeProcess = closeProcess;
    }

    public void setDocuments(List<MetaDocument> documents) {
        this.documents = documents;
    }

    public void setFinal(Boolean aFinal) {
        isFinal = aFinal;
    }

    public void setFlowStepId(Integer flowStepId) {
        this.flowStepId = flowStepId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStepBodyAssemblyQualifiedName(String stepBodyAssemblyQualifiedName) {
        this.stepBodyAssemblyQualifiedName = stepBodyAssemblyQualifiedName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers, booleans and lists are not. Each MetaDocument in
        // documents prints through its own toString, so one step can produce a long line.
        return "FlowStepDefinition{" +
                "flowStepId=" + flowStepId +
                ", stepBodyAssemblyQualifiedName='" + stepBodyAssemblyQualifiedName + '\'' +
                ", closeProcess=" + closeProcess +
                ", isVisible=" + isVisible +
                ", groupId=" + groupId +
                ", clientId='" + clientId + '\'' +
                ", actions=" + actions +
                ", documents=" + documents +
                ", body='" + body + '\'' +
                ", stepName='" + stepName + '\'' +
                ", order=" + order +
                ", isFinal=" + isFinal +
                '}';
    }
}

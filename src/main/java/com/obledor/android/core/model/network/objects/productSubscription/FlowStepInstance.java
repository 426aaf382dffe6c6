/*
 * Holds the runtime view of the step a flow instance is on, and is used as currentStep by
 * FlowOverview and FlowResult. It has the same six JSON keys as FlowStepDefinition, from GroupId
 * to StepName, but none of the definition-only keys such as Order or IsFinal. Gson fills the
 * fields. The getters and setters expose them unchanged, and the lists are shared by reference.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlowStepInstance implements Serializable {
    @SerializedName("GroupId")
    private Integer groupId;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("Actions")
    private List<Integer> actions;
    /**
     * A list of MetaDocument entries, each saying whether that document is to be uploaded or
     * downloaded.
     */
    @SerializedName("Documents")
    private List<MetaDocument> documents;
    @SerializedName("Body")
    private String body;
    @SerializedName("StepName")
    private String stepName;

    public FlowStepInstance(Integer groupId, String clientId, List<Integer> actions, List<MetaDocument> documents, String body, String stepName) {
        this.groupId = groupId;
        this.clientId = clientId;
        this.actions = actions;
        this.documents = documents;
        this.body = body;
        this.stepName = stepName;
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

    public List<MetaDocument> getDocuments() {
        return documents;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getStepName() {
        return stepName;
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

    public void setDocuments(List<MetaDocument> documents) {
        this.documents = documents;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    @Override
    public String toString() {
        // Unlike FlowStepDefinition, every value is quoted, even the number and the lists. A
        // groupId of 3 prints groupId='3', and null lists print as 'null'.
        return "FlowStepInstance{" +
                "groupId='" + groupId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", actions='" + actions + '\'' +
                ", documents='" + documents + '\'' +
                ", body='" + body + '\'' +
                ", stepName='" + stepName + '\'' +
                '}';
    }
}

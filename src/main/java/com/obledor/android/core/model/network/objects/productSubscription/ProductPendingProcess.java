/*
 * Describes one product process that is still pending: process id, product id, creation date, task
 * definition, state, and two names. Gson fills each field from its annotated key. Three of the ids
 * are primitive ints. When Gson meets a missing key or a JSON null for one of them, the field is
 * left at 0 and never becomes null. processId is a boxed Double, so it can be null.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductPendingProcess implements Serializable {
    @SerializedName("ProcessId")
    private Double processId;
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("TaskDefinitionId")
    private int taskDefinitionId;
    @SerializedName("ProcessStateId")
    private int processStateId;
    @SerializedName("Name")
    private String name;
    @SerializedName("ProductName")
    private String productName;

    public ProductPendingProcess(Double processId, int productId, String createdDate, int taskDefinitionId, int processStateId, String name, String productName) {
        this.processId = processId;
        this.productId = productId;
        this.createdDate = createdDate;
        this.taskDefinitionId = taskDefinitionId;
        this.processStateId = processStateId;
        this.name = name;
        this.productName = productName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getName() {
        return name;
    }

    public Double getProcessId() {
        return processId;
    }

    /**
     * Returns 0 when the key was absent, so 0 cannot be told apart from a missing value.
     */
    public int getProcessStateId() {
        return processStateId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getTaskDefinitionId() {
        return taskDefinitionId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    public void setProcessStateId(int processStateId) {
        this.processStateId = processStateId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTaskDefinitionId(int taskDefinitionId) {
        this.taskDefinitionId = taskDefinitionId;
    }

    @Override
    public String toString() {
        // Only the three Strings are quoted; the ints and the Double print bare.
        return "ProductPendingProcess{" +
                "processId=" + processId +
                ", productId=" + productId +
                ", createdDate='" + createdDate + '\'' +
                ", taskDefinitionId=" + taskDefinitionId +
                ", processStateId=" + processStateId +
                ", name='" + name + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}

/*
 * Serializable value object for one pending process, built from seven values and read back through
 * getters; only the product name can change after construction.
 */
package com.obledor.android.core.model.output.productSubscription;

import java.io.Serializable;

public class ProductPendingProcessOutput implements Serializable {

    /**
     * Boxed Double, so it may be null, unlike the int identifiers below.
     */
    private Double processId;

    private int productId;

    /**
     * Kept as the text it arrived as; it is never parsed into a date here.
     */
    private String createdDate;

    private int taskDefinitionId;

    private int processStateId;

    private String name;

    private String productName;

    /**
     * Parameter order matters: several ints and strings sit side by side, so swapping two of the
     * same type still compiles but stores values in the wrong fields.
     */
    public ProductPendingProcessOutput(Double processId, int productId, String createdDate, int taskDefinitionId, int processStateId, String name, String productName) {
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

    /**
     * The only setter, so productName can be filled in or replaced after the object is built.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * String fields appear in single quotes, numeric ones bare.
     */
    @Override
    public String toString() {
        return "ProductPendingProcessOutput{" +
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

/*
 * Converts a pending-process response into a BaseOutput holding a new ProductPendingProcessOutput
 * for each entry, plus the total count the response reports.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.ProductPendingProcess;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class ProductPendingProcessesListOutput extends BaseOutput {

    private List<ProductPendingProcessOutput> productPendingProcessList;
    private int totalElements;

    /**
     * Empty result: a new list and a count of 0.
     */
    public ProductPendingProcessesListOutput() {
        productPendingProcessList = new ArrayList<>();
        totalElements = 0;
    }

    /**
     * objectList, its getPendingProcessesResult() value and that value's list must be non-null, or
     * a NullPointerException is thrown.
     */
    public ProductPendingProcessesListOutput(ResponseProductPendingProcess objectList) {
        productPendingProcessList = new ArrayList<>();
        for (ProductPendingProcess obj : objectList.getPendingProcessesResult().getProductPendingProcessList()) {
            // The getters are passed in exactly the constructor's parameter order, so the seven
            // fields line up one to one.
            productPendingProcessList.add(new ProductPendingProcessOutput(obj.getProcessId(), obj.getProductId(), obj.getCreatedDate(), obj.getTaskDefinitionId(), obj.getProcessStateId(), obj.getName(), obj.getProductName()));
        }
        // Taken from the response rather than from the list size, so the two can differ.
        this.totalElements = objectList.getPendingProcessesResult().getTotalElements();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<ProductPendingProcessOutput> getProductPendingProcessList() {
        return productPendingProcessList;
    }

    public int getTotalElements() {
        return totalElements;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessesListOutput{" +
                "productPendingProcessList=" + productPendingProcessList +
                ", totalElements=" + totalElements +
                '}';
    }
}

/*
 * Models the reply listing pending product processes. "Result" maps to a
 * ProductPendingProcessesResult, which holds a "ProductPendingProcesses" list and a
 * "TotalElements" count. The envelope fields and a progress object go to the six-argument
 * ResponseObject constructor. Callers read the list through
 * getPendingProcessesResult().getProductPendingProcessList(), checking the outer result for null
 * first, since the class supplies no fallback value.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.productSubscription.ProductPendingProcess;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseProductPendingProcess extends ResponseObject {

    @SerializedName("Result")
    private ProductPendingProcessesResult pendingProcessesResult;

    public ResponseProductPendingProcess(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, ProgressObj progress, ProductPendingProcessesResult pendingProcessesResult) {
        super(error, messages, success, metaInfo, transactionId, progress);
        this.pendingProcessesResult = pendingProcessesResult;
    }

    /**
     * The class declares no setter for this field, so it is read-only from outside once built.
     */
    public ProductPendingProcessesResult getPendingProcessesResult() {
        return pendingProcessesResult;
    }

    public class ProductPendingProcessesResult extends ResponseResultObject {

        /**
         * Gson reads it from "ProductPendingProcesses", so renaming the field leaves parsing
         * unchanged, but editing the annotation does not.
         */
        @SerializedName("ProductPendingProcesses")
        private List<ProductPendingProcess> productPendingProcessList;

        /**
         * A primitive int, so it is never null. Nothing ties it to the size of the list.
         */
        @SerializedName("TotalElements")
        private int totalElements;

        /**
         * Passes the extended properties to ResponseResultObject and stores the list without
         * copying it.
         */
        public ProductPendingProcessesResult(List<ExtendedPropertie> extendedProperties, List<ProductPendingProcess> productPendingProcessList, int totalElements) {
            super(extendedProperties);
            this.productPendingProcessList = productPendingProcessList;
            this.totalElements = totalElements;
        }

        public List<ProductPendingProcess> getProductPendingProcessList() {
            return productPendingProcessList;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setProductPendingProcessList(List<ProductPendingProcess> productPendingProcessList) {
            this.productPendingProcessList = productPendingProcessList;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Prints the list through the list's own toString, so each ProductPendingProcess appears
         * as its own toString renders it.
         */
        @Override
        public String toString() {
            return "ProductPendingProcessesResult{" +
                    "productPendingProcessList=" + productPendingProcessList +
                    ", totalElements=" + totalElements +
                    '}';
        }
    }
}

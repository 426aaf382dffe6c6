/*
 * Models the reply listing subscribable products. "Result" maps to a nested ProductProductsResult,
 * which holds a "Products" list of Product and a "TotalElements" count. The outer constructor
 * passes the envelope and a progress object to the six-argument ResponseObject constructor.
 * Reading the list takes two calls, getProducts().getProducts(), because the outer getter returns
 * the nested result object rather than the list.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseProductListProducts extends ResponseObject {

    /**
     * This class declares no setter for this field, so it is set only at construction or by
     * deserialization.
     */
    @SerializedName("Result")
    private ProductProductsResult productProductsResult;

    public ResponseProductListProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, ProgressObj progress, ProductProductsResult productProductsResult) {
        super(error, messages, success, metaInfo, transactionId, progress);
        this.productProductsResult = productProductsResult;
    }

    /**
     * Despite its name, this returns the whole ProductProductsResult wrapper, not the list of
     * products.
     */
    public ProductProductsResult getProducts() {
        return productProductsResult;
    }

    public class ProductProductsResult extends ResponseResultObject {

        @SerializedName("Products")
        private List<Product> products;

        /**
         * A primitive int, so it is never null and reads 0 if never assigned. It is kept apart
         * from the list, so it can differ from products.size().
         */
        @SerializedName("TotalElements")
        private int totalElements;

        /**
         * The parameter is named productList but fills the products field. The list is stored as
         * given, without a copy.
         */
        public ProductProductsResult(List<ExtendedPropertie> extendedProperties, List<Product> productList, int totalElements) {
            super(extendedProperties);
            this.products = productList;
            this.totalElements = totalElements;
        }

        public List<Product> getProducts() {
            return products;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ProductProductsResult{" +
                    "products=" + products +
                    ", totalElements=" + totalElements +
                    '}';
        }
    }
}

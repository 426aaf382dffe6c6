/*
 * Holds the decoded reply listing saving products. The envelope fields go to ResponseObject, and
 * the "Result" object maps onto the inner result class, which holds a product count and the list
 * of SavingProduct entries. Both are kept as received, and nothing here relates one to the other.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseSavingProductsImage extends ResponseObject {
    /**
     * Fixed id for Java serialization; changing it breaks reading instances serialized under the
     * old value.
     */
    private static final long serialVersionUID = -5091223290259916733L;

    @SerializedName("Result")
    private ResponseSavingProductsImageResult result;

    public ResponseSavingProductsImage(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseSavingProductsImageResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseSavingProductsImageResult getResult() {
        return result;
    }

    public void setResult(ResponseSavingProductsImageResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSavingProductsImage{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance carries a reference to its enclosing
     * ResponseSavingProductsImage.
     */
    public class ResponseSavingProductsImageResult extends ResponseResultObject {
        private static final long serialVersionUID = 7471585472854765146L;

        /**
         * A count reported by the reply, which can differ from products.size() because nothing
         * here checks them against each other.
         */
        @SerializedName("ProductCount")
        private Integer productCount;

        /**
         * The constructor always replaces this empty list with its argument, so a null passed in
         * leaves products null.
         */
        @SerializedName("Products")
        private List<SavingProduct> products = new ArrayList<>();

        public ResponseSavingProductsImageResult(List<ExtendedPropertie> extendedProperties, Integer productCount, List<SavingProduct> products) {
            super(extendedProperties);
            this.productCount = productCount;
            this.products = products;
        }

        public Integer getProductCount() {
            return productCount;
        }

        public List<SavingProduct> getProducts() {
            return products;
        }

        public void setProductCount(Integer productCount) {
            this.productCount = productCount;
        }

        public void setProducts(List<SavingProduct> products) {
            this.products = products;
        }

        @Override
        public String toString() {
            // For example, a result with two products prints productCount=2, and products prints
            // through the list's toString of each SavingProduct.
            return "ResponseSavingProductsImageResult{" +
                    "productCount=" + productCount +
                    ", products=" + products +
                    '}';
        }
    }

}

/*
 * Turns a product-list response into a BaseOutput holding fresh Product objects plus a total
 * count, or an empty result through the no-argument constructor.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class ProductListProductsOutput extends BaseOutput {

    private List<Product> productList;
    private int totalElements;

    /**
     * Empty result: a new empty list and a count of 0.
     */
    public ProductListProductsOutput() {
        productList = new ArrayList<>();
        totalElements = 0;
    }

    /**
     * objectList, its getProducts() result and that result's product list must all be non-null, or
     * the constructor throws a NullPointerException.
     */
    public ProductListProductsOutput(ResponseProductListProducts objectList) {
        productList = new ArrayList<>();
        for (Product obj : objectList.getProducts().getProducts()) {
            // Only these six getters are carried into the new Product, in this constructor order.
            productList.add(new Product(obj.getId(), obj.getAllowMultiple(), obj.getRequireSession(), obj.getProcessTypeId(), obj.getProductTypeId(), obj.getPersistTempData()));
        }
        // Read from the response, not counted, so it need not equal productList.size().
        this.totalElements = objectList.getProducts().getTotalElements();
    }

    /**
     * Returns the internal list itself, so changes made through it alter this output.
     */
    public List<Product> getProductList() {
        return productList;
    }

    public int getTotalElements() {
        return totalElements;
    }


    @Override
    public String toString() {
        return "ProductListProductsOutput{" +
                "productList=" + productList +
                ", totalElements=" + totalElements +
                '}';
    }
}

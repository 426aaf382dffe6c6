/*
 * Holds the customer products filters as lists of product type and status codes, a visibility flag
 * and a transaction id, all stored by the constructor after the tag and extended properties go to
 * BaseInput.
 */
package com.obledor.android.core.model.input.products;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters of the customer products request.
 */
public class ProductsInput extends BaseInput {

    private static final long serialVersionUID = 2408377999517374537L;

    /**
     * The lists are stored and returned by reference, so the caller and this input share the same
     * ArrayList objects.
     */
    private ArrayList<Integer> productsTypes;
    private ArrayList<Integer> productStatus;
    /**
     * Boxed, so a filter can be left null; unboxing a null value here throws NullPointerException.
     */
    private Boolean productVisible;
    private Integer transactionId;
    private ArrayList<String> currencies;

    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean productVisible, Integer transactionId) {
        super(componentTag, extendedProperties);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.productVisible = productVisible;
        this.transactionId = transactionId;
    }

    public ArrayList<Integer> getProductsTypes() {
        return productsTypes;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public Boolean getProductVisible() {
        return productVisible;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }
}

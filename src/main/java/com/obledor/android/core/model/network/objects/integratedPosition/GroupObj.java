/*
 * Holds one group of a position response as parsed by Gson: a currency, total assets, total
 * liabilities and the Product entries in that group. Gson fills the fields by their
 * @SerializedName keys, and the constructor lets callers build the same shape in code. The totals
 * are BigDecimal, so amounts keep their exact decimal scale.
 */
package com.obledor.android.core.model.network.objects.integratedPosition;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GroupObj {

    @SerializedName("TotalLiabilities")
    private BigDecimal totalLiabilities;

    @SerializedName("TotalAssets")
    private BigDecimal totalAssets;

    @SerializedName("Currency")
    private String currency;

    /**
     * The empty list lasts only until the constructor or setProducts replaces it, so passing null
     * there leaves products null.
     */
    @SerializedName("Products")
    private List<Product> products = new ArrayList<>();

    public GroupObj(String currency, BigDecimal totalAssets, BigDecimal totalLiabilities, List<Product> products) {
        this.currency = currency;
        this.totalAssets = totalAssets;
        this.totalLiabilities = totalLiabilities;
        this.products = products;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this group.
     */
    public List<Product> getProducts() {
        return products;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalLiabilities(BigDecimal totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }

    @Override
    public String toString() {
        return "GroupObj{" +
                "currency='" + currency + '\'' +
                ", totalAssets=" + totalAssets +
                ", totalLiabilities=" + totalLiabilities +
                ", products=" + products +
                '}';
    }
}

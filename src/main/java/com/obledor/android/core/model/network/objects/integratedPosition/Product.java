/*
 * Holds one display entry of a group: a type, a position index, a description, an amount with its
 * currency, and two flags. It is either read from JSON by the keys below or built from a Value.
 * When built from a Value, it takes that Value's type, description, amount, currency and flags,
 * while the index comes from the caller.
 */
package com.obledor.android.core.model.network.objects.integratedPosition;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Product {

    @SerializedName("Type")
    private Integer type;

    @SerializedName("Index")
    private Integer index;

    @SerializedName("Description")
    private String description;

    @SerializedName("Total")
    private BigDecimal total;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("IsBalance")
    private Boolean isBalance;

    @SerializedName("IsPositive")
    private Boolean isPositive;

    /**
     * Copies fields from value one by one and maps Value's value to total. Value's percentage,
     * indexKey, account data and messages are not carried over. A null value throws
     * NullPointerException at the first getter call.
     */
    public Product(Value value, Integer index) {
        this.type = value.getType();
        this.index = index;
        this.description = value.getDescription();
        this.total = value.getValue();
        this.currency = value.getCurrency();
        this.isBalance = value.getIsBalance();
        this.isPositive = value.getIsPositive();
    }

    /**
     * Sets every field directly with no checks, and any argument may be null because all fields
     * are boxed types.
     */
    public Product(Integer type, Integer index, String description, BigDecimal total, String currency, Boolean isBalance, Boolean isPositive) {
        this.type = type;

        this.index = index;

        this.description = description;

        this.total = total;

        this.currency = currency;

        this.isBalance = isBalance;

        this.isPositive = isPositive;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * This is a boxed Boolean, so it is null when the key was absent or null was passed, and
     * unboxing it into a boolean then throws NullPointerException.
     */
    public Boolean getIsBalance() {
        return isBalance;
    }

    public Boolean getIsPositive() {
        return isPositive;
    }

    /**
     * Null when Total is missing from the JSON or null was passed in.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsBalance(Boolean isBalance) {
        this.isBalance = isBalance;
    }

    public void setIsPositive(Boolean isPositive) {
        this.isPositive = isPositive;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Product{" +
                "type=" + type +
                ", index=" + index +
                ", description='" + description + '\'' +
                ", total=" + total +
                ", currency='" + currency + '\'' +
                ", isBalance=" + isBalance +
                ", isPositive=" + isPositive +
                '}';
    }
}

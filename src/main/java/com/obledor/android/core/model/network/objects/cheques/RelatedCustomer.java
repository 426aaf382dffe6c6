/*
 * An id and name pair mapped from "CustomerId" and "Name", with no setters.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer related to the account, for whom cheques can be requested.
 */
public class RelatedCustomer implements Serializable {

    private static final long serialVersionUID = -1668527745335805109L;

    /**
     * Kept as text, so the identifier is passed on exactly as received, with no numeric parsing.
     */
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("Name")
    private String name;

    public RelatedCustomer(String customerId, String name) {
        this.customerId = customerId;
        this.name = name;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }
}

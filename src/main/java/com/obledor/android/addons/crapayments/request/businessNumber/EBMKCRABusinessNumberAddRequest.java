/*
 * Builds the JSON body for adding a business number, passing the extended properties up to
 * RequestObject and keeping the customer id, transaction id and item as Gson-serialized fields. It
 * has no no-argument constructor, so every instance is created with all four values and changed
 * afterwards only through the setters.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.addons.crapayments.response.CRABusinessNumberItem;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request body for adding a business number. The SerializedName values fix the wire keys
 * "CustomerId", "TransactionId" and "Item", so renaming the Java fields does not change the
 * payload.
 */
public class EBMKCRABusinessNumberAddRequest extends RequestObject{

    @SerializedName("CustomerId")
    private String customerId;
    /**
     * Being a primitive int, this value can never be null and the TransactionId key appears in
     * every serialized body.
     */
    @SerializedName("TransactionId")
    private int transactionId;
    /**
     * Gson writes the item as a nested JSON object under "Item", whose keys come from
     * CRABusinessNumberItem's own fields.
     */
    @SerializedName("Item")
    private CRABusinessNumberItem item;

    public EBMKCRABusinessNumberAddRequest(List<ExtendedPropertie> ExternalProps, String customerId, int transactionId, CRABusinessNumberItem item) {
        super(ExternalProps);
        this.customerId = customerId;
        this.transactionId = transactionId;
        this.item = item;
    }

    public String getCustomerId() {
        return customerId;
    }

    public CRABusinessNumberItem getItem() {
        return item;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setItem(CRABusinessNumberItem item) {
        this.item = item;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}

/*
 * Builds the JSON body for deleting a business number. The extended properties go to
 * RequestObject, and Gson writes the customer id, transaction id and entry id under the keys given
 * in SerializedName. Because each field carries an explicit key, the capitalized Java field names
 * have no effect on the payload.
 */
package com.obledor.android.addons.crapayments.request.businessNumber;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class EBMKCRABusinessNumberDeleteRequest extends RequestObject{

    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("TransactionId")
    private int TransactionId;
    @SerializedName("Id")
    private String Id;

    /**
     * All three values must be passed here, and each is stored exactly as given, including null
     * strings.
     */
    public EBMKCRABusinessNumberDeleteRequest(List<ExtendedPropertie> ExternalProps, String customerId, int transactionId, String id) {
        super(ExternalProps);
        CustomerId = customerId;
        TransactionId = transactionId;
        Id = id;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getId() {
        return Id;
    }

    public int getTransactionId() {
        return TransactionId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setTransactionId(int transactionId) {
        TransactionId = transactionId;
    }
}

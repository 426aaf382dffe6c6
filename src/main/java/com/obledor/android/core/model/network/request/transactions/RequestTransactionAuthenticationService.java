/*
 * Carries the values for a transaction authentication call: a Boolean level flag, a transaction
 * identifier and a string-to-string parameter map. Gson serializes them under the keys in each
 * @SerializedName, alongside the extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.HashMap;
import java.util.List;

public class RequestTransactionAuthenticationService extends RequestObject {

    @SerializedName("transactionLevel")
    private Boolean transactionLevel;
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * The map is stored as the same reference the caller passes in and is returned as-is by the
     * getter, so later changes to it on either side show up in the request; it may be null.
     */
    @SerializedName("parameters")
    private HashMap<String, String> parameters;

    public RequestTransactionAuthenticationService(List<ExtendedPropertie> extendedProperties, Boolean transactionLevel, String transactionId, HashMap<String, String> parameters) {
        super(extendedProperties);
        this.transactionLevel = transactionLevel;
        this.transactionId = transactionId;
        this.parameters = parameters;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Boolean getTransactionLevel() {
        return transactionLevel;
    }

    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionLevel(Boolean transactionLevel) {
        this.transactionLevel = transactionLevel;
    }
}

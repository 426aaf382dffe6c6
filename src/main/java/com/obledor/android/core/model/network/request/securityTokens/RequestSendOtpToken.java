/*
 * Asks for a one-time security token to be sent for a given transaction, together with a map of
 * labels and a delivery type id. Gson writes these three values under the keys "TransactionId",
 * "Labels" and "DeliveryTypeId". An instance can be built empty and filled through setters, or
 * built complete by either full constructor.
 */
package com.obledor.android.core.model.network.request.securityTokens;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.HashMap;
import java.util.List;

public class RequestSendOtpToken extends RequestObject {

    /**
     * Fixed value for Java serialization. Being static, it is excluded from Gson's JSON output.
     */
    private static final long serialVersionUID = -8542664541522525451L;

    @SerializedName(value = "TransactionId")
    private String transactionId;
    /**
     * Declared as HashMap, so callers must pass that concrete type. The map is stored by
     * reference, so later changes to the caller's map show up in this request.
     */
    @SerializedName(value = "Labels")
    private HashMap<String, String> labels;
    @SerializedName(value = "DeliveryTypeId")
    private Integer deliveryTypeId;


    /**
     * Leaves all three fields null. With Gson's defaults they are omitted from the JSON until a
     * setter fills them.
     */
    public RequestSendOtpToken() {
    }

    /**
     * Uses RequestObject's no-argument constructor for the parent's extended properties.
     */
    public RequestSendOtpToken(String transactionId, HashMap<String, String> labels, Integer deliveryTypeId) {
        this.transactionId = transactionId;
        this.labels = labels;
        this.deliveryTypeId = deliveryTypeId;
    }

    public RequestSendOtpToken(List<ExtendedPropertie> extendedProperties, String transactionId, HashMap<String, String> labels, Integer deliveryTypeId) {
        super(extendedProperties);
        this.transactionId = transactionId;
        this.labels = labels;
        this.deliveryTypeId = deliveryTypeId;
    }


    /**
     * Only exposes the static constant; it is not part of the request body.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDeliveryTypeId(Integer deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "RequestSendOtpToken{" +
                "transactionId='" + transactionId + '\'' +
                ", labels=" + labels +
                ", deliveryTypeId=" + deliveryTypeId +
                '}';
    }
}

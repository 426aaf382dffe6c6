/*
 * Requests the delivery channels for one access code type, which is identified by
 * accessCodeTypeId.
 */
package com.obledor.android.core.model.network.request.manageOtp;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetAccessCodeTypeDeliveryChannels extends RequestObject {

    /**
     * Gson writes the key exactly as given, so its lower-case first letter, unlike the capitalized
     * keys of the other requests, is part of the wire format.
     */
    @SerializedName("accessCodeTypeId")
    private Integer accessCodeTypeId;

    /**
     * Calls RequestObject's no-argument constructor implicitly, so no extended properties are
     * passed. The other constructor forwards them to the parent.
     */
    public RequestGetAccessCodeTypeDeliveryChannels(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public RequestGetAccessCodeTypeDeliveryChannels(List<ExtendedPropertie> extendedProperties, Integer accessCodeTypeId) {
        super(extendedProperties);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    @Override
    public String toString() {
        return "RequestGetAccessCodeTypeDeliveryChannels{" +
                "accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}

/*
 * Saves the delivery channel chosen as the user's default, sent under "DeliveryChannelId".
 */
package com.obledor.android.core.model.network.request.manageOtp;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSaveUserDefaultOtp extends RequestObject{
    @SerializedName("DeliveryChannelId")
    private Integer deliveryChannelId;

    /**
     * Relies on RequestObject's no-argument constructor and passes no extended properties.
     */
    public RequestSaveUserDefaultOtp(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    public RequestSaveUserDefaultOtp(List<ExtendedPropertie> extendedProperties, Integer deliveryChannelId) {
        super(extendedProperties);
        this.deliveryChannelId = deliveryChannelId;
    }

    /**
     * Returns the boxed value, which is null if null was supplied; unboxing it straight into an
     * int would then throw NullPointerException.
     */
    public Integer getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        return "RequestSaveUserDefaultOtp{" +
                "deliveryChannelId=" + deliveryChannelId +
                '}';
    }
}

/*
 * Holds the identifier of one schedule whose details are requested. Gson sends it under the key
 * "ScheduleId", and any extended properties are passed to the RequestObject parent.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.math.BigDecimal;
import java.util.List;

public class RequestScheduledOrdersDetail extends RequestObject{


    /**
     * This key spelling differs from the cancel request's "ScheduledId"; keep each as it is.
     */
    @SerializedName("ScheduleId")
    private BigDecimal scheduleId;


    /**
     * Relies on RequestObject's no-argument constructor for the extended properties.
     */
    public RequestScheduledOrdersDetail(BigDecimal scheduleId) {

        this.scheduleId = scheduleId;
    }

    public RequestScheduledOrdersDetail(List<ExtendedPropertie> extendedProperties, BigDecimal scheduleId) {
        super(extendedProperties);
        this.scheduleId = scheduleId;
    }

    public BigDecimal getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(BigDecimal scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public String toString() {
        return "RequestScheduledOrdersDetail{" +
                "scheduleId=" + scheduleId +
                '}';
    }
}

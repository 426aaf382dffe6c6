/*
 * Holds the identifier of one schedule to cancel, which Gson sends under the key "ScheduledId".
 * Extended properties are optional and go to the RequestObject parent.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.math.BigDecimal;
import java.util.List;

public class RequestCancelScheduledOrders extends RequestObject{


    /**
     * The key is "ScheduledId", while the detail request uses "ScheduleId", so one of these
     * classes cannot be swapped for the other on the wire.
     */
    @SerializedName("ScheduledId")
    private BigDecimal scheduledId;


    /**
     * Calls RequestObject's no-argument constructor implicitly, so the parent's extended
     * properties keep whatever that constructor sets.
     */
    public RequestCancelScheduledOrders(BigDecimal scheduledId) {

        this.scheduledId = scheduledId;
    }

    public RequestCancelScheduledOrders(List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(extendedProperties);
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    @Override
    public String toString() {
        return "RequestCancelScheduledOrders{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}

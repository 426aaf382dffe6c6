/*
 * Holds the decoded reply to cancelling a scheduled order. The envelope fields go to
 * ResponseObject, and the "Result" object maps onto the inner result class, whose only field is
 * the schedule id read from "ScheduleId".
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared here, so under Java serialization the id is computed from the
 * class's structure and changes whenever its members change.
 */
public class ResponseCancelScheduledOrders extends ResponseObject {

    @SerializedName("Result")
    private ResponseCancelScheduledOrdersResult result;

    public ResponseCancelScheduledOrders(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean operationSuccess, MetaInfoObj metaInfo, String actionVersion, ResponseCancelScheduledOrdersResult result) {
        super(errorObj, apiMessages, operationSuccess, metaInfo, actionVersion);
        this.result = result;
    }

    public ResponseCancelScheduledOrdersResult getResult() {
        return result;
    }

    public void setResult(ResponseCancelScheduledOrdersResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCancelScheduledOrders{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so it is tied to an enclosing
     * ResponseCancelScheduledOrders instance.
     */
    public class ResponseCancelScheduledOrdersResult extends ResponseResultObject {

        /**
         * A BigDecimal keeps every digit of the JSON number. An id too long for a long or double
         * therefore survives unchanged, and equality checks should use compareTo, since equals
         * also compares scale.
         */
        @SerializedName("ScheduleId")
        private BigDecimal scheduleId;

        public ResponseCancelScheduledOrdersResult(List<ExtendedPropertie> extendedProperties, BigDecimal scheduleId) {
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
            return "ResponseCancelScheduledOrdersResult{" +
                    "scheduleId=" + scheduleId +
                    '}';
        }
    }

}

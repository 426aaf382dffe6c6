/*
 * Holds a status reply made of a message, a code and a numeric status id. It is the Status value
 * inside FlowOverview and FlowResult. The extended properties go to the ResponseResultObject
 * constructor, and the other three fields are read and written through plain accessors.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class StepStatus extends ResponseResultObject {
    @SerializedName("Message")
    private String message;
    /**
     * The code is a String while statusId is a separate Integer, so a status can carry either one
     * or both; no method ties them together.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("StatusId")
    private Integer statusId;

    public StepStatus(List<ExtendedPropertie> extendedProperties, String message, String code, Integer statusId) {
        super(extendedProperties);
        this.message = message;
        this.code = code;
        this.statusId = statusId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    @Override
    public String toString() {
        // statusId is wrapped in quotes just like the Strings, so 5 prints as statusId='5'.
        return "StepStatus{" +
                "message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", statusId='" + statusId + '\'' +
                '}';
    }
}

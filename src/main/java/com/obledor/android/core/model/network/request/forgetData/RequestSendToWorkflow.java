/*
 * Request body that sends a customer number together with a ForgetReason value, under the keys
 * CustomerNumber and Reason, beside the inherited extended-property list.
 */
package com.obledor.android.core.model.network.request.forgetData;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSendToWorkflow extends RequestObject {

    @SerializedName("Reason")
    private ForgetReason reason;
    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * No value is checked here, so null arguments are stored as they are and go out with the
     * request.
     */
    public RequestSendToWorkflow(List<ExtendedPropertie> extendedProperties, ForgetReason reason, String customerNumber) {
        super(extendedProperties);
        this.reason = reason;
        this.customerNumber = customerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public ForgetReason getReason() {
        return reason;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setReason(ForgetReason reason) {
        this.reason = reason;
    }

    /**
     * Shows the reason through its own toString and leaves out the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestSendToWorkflow{" +
                "reason=" + reason +
                ", customerNumber='" + customerNumber + '\'' +
                '}';
    }
}

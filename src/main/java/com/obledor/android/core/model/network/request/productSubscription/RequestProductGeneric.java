/*
 * Request body that carries only a process id under the key "ProcessId", plus the extended
 * properties handled by RequestObject.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestProductGeneric extends RequestObject {
    /**
     * Double rather than an integer type, so Gson writes it as a JSON number that may carry a
     * decimal part, for example 12.0 for a whole value.
     */
    @SerializedName("ProcessId")
    private Double processId;

    public RequestProductGeneric(List<ExtendedPropertie> extendedPropertie, Double processId) {
        super(extendedPropertie);
        this.processId = processId;
    }

    public Double getProcessId() {
        return processId;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        return "RequestProductGeneric{" +
                "ProcessId=" + processId +
                '}';
    }
}

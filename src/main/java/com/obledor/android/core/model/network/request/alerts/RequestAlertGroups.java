/*
 * Has the same shape as the active-notifications request: a Gson-mapped body whose only own field
 * is the id of the given AlertSourceType, sent with the extended properties passed to
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAlertGroups extends RequestObject {

    /**
     * The lower-case key "sourceId" matches the active-notifications request.
     */
    @SerializedName("sourceId")
    private Integer sourceId;

    public RequestAlertGroups(List<ExtendedPropertie> requestExtendedProperties, AlertSourceType sourceType) {
        super(requestExtendedProperties);
        this.sourceId = sourceType.getTypeId();
    }

    public Integer getSourceId() {
        return sourceId;
    }

    /**
     * A null type throws NullPointerException at getTypeId, as it does in the constructor.
     */
    public void setSourceId(AlertSourceType sourceType) {
        this.sourceId = sourceType.getTypeId();
    }

    @Override
    public String toString() {
        return "RequestAlertGroups{" +
                "sourceId=" + sourceId +
                '}';
    }
}

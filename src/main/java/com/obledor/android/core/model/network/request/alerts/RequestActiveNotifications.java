/*
 * Builds a Gson-mapped request body with a single source id, read from an AlertSourceType through
 * getTypeId, next to the extended properties handed to the RequestObject constructor.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestActiveNotifications extends RequestObject {

    /**
     * The key "sourceId" starts with a lower-case s, unlike the "SourceId" key used by the
     * subscription requests.
     */
    @SerializedName("sourceId")
    private Integer sourceId;


    /**
     * Calling getTypeId on a null sourceType throws NullPointerException, both here and in
     * setSourceId.
     */
    public RequestActiveNotifications(List<ExtendedPropertie> requestExtendedProperties, AlertSourceType sourceType) {
        super(requestExtendedProperties);
        this.sourceId = sourceType.getTypeId();
    }


    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(AlertSourceType sourceType) {
        this.sourceId = sourceType.getTypeId();
    }

    @Override
    public String toString() {
        return "RequestActiveNotifications{" +
                "sourceId=" + sourceId +
                '}';
    }
}

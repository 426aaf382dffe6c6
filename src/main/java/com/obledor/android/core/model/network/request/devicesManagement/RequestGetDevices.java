/*
 * A request body with a "DateFrom" and "DateTo" range next to the extended properties held by
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.devicesManagement;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestGetDevices extends RequestObject {

    private static final long serialVersionUID = -1903292819202757270L;

    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;

    /**
     * The dates are plain Strings sent as passed, with no format or order check here, so dateFrom
     * after dateTo is not caught.
     */
    public RequestGetDevices(List<ExtendedPropertie> extendedProperties, String dateFrom, String dateTo) {
        super(extendedProperties);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
}

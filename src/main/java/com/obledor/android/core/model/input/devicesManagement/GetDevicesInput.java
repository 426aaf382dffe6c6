/*
 * Carries a date range for a devices request, passing the component tag and extended properties up
 * to BaseInput and keeping both dates as the strings given.
 */
package com.obledor.android.core.model.input.devicesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class GetDevicesInput extends BaseInput {

    private static final long serialVersionUID = -4255939818546638979L;

    /**
     * Stored unparsed and unchecked, so the date format and the order of from and to are the
     * caller's rule.
     */
    private String dateFrom;
    private String dateTo;

    public GetDevicesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String dateFrom, String dateTo) {
        super(componentTag, extendedProperties);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }
}

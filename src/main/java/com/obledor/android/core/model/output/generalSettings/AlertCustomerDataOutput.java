/*
 * Carries the culture value for customer alerts next to the envelope data, which the constructor
 * hands to BaseOutput unchanged; the culture is stored as given, null included.
 */
package com.obledor.android.core.model.output.generalSettings;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The language the customer receives alerts in.
 */
public class AlertCustomerDataOutput extends BaseOutput {

    private static final long serialVersionUID = -1310313271547967206L;

    private String culture;

    /**
     * Takes the envelope parts already extracted, not a response object, so the caller decides
     * which extended properties to pass.
     */
    public AlertCustomerDataOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String culture) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.culture = culture;
    }

    public String getCulture() {
        return culture;
    }
}

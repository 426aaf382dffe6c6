/*
 * Carries a service URL for a request to a custom endpoint, plus the tag and extended properties
 * held by BaseInput.
 */
package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class CustomEndpointInput extends BaseInput {

    private static final long serialVersionUID = -4529282696233810965L;

    /**
     * Kept as a plain string, with no parsing or checks here.
     */
    private String serviceURL;

    public CustomEndpointInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String serviceURL) {
        super(componentTag, extendedProperties);
        this.serviceURL = serviceURL;
    }

    public String getServiceURL() {
        return serviceURL;
    }
}

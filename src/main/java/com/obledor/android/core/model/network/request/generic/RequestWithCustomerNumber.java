/*
 * A reusable request body holding only "CustomerNumber" beside the extended properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RequestWithCustomerNumber extends RequestObject {

    private static final long serialVersionUID = -3489114391934120557L;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * The customer number is a String stored unchecked, so null or empty values are sent as given.
     */
    public RequestWithCustomerNumber(List<ExtendedPropertie> extendedProperties, String customerNumber) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
    }
}

/*
 * A reusable request body holding only "AccountNumber" beside the extended properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RequestWithAccountNumber extends RequestObject {

    private static final long serialVersionUID = 6331975838460931047L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The account number is stored as given; neither null nor format is checked.
     */
    public RequestWithAccountNumber(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }
}

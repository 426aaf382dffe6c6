/*
 * A request body that adds an "AccountNumber" to the extended properties kept by RequestObject.
 */
package com.obledor.android.core.model.network.request.loans;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestLoansAccountDetails extends RequestObject {

    private static final long serialVersionUID = -2630540933010796355L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The account number is passed through unchecked; a null value is stored as given.
     */
    public RequestLoansAccountDetails(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }
}

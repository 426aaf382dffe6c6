/*
 * A request body with one "AccountNumber" value next to the extended properties handled by
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.loans;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestLoansPaymentsPlan extends RequestObject {

    private static final long serialVersionUID = -1955230937380156143L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The account number is stored as given, with no validation in this class.
     */
    public RequestLoansPaymentsPlan(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }
}

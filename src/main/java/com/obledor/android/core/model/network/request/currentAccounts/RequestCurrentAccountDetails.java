/*
 * A request body that adds one "AccountNumber" to the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.currentAccounts;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestCurrentAccountDetails extends RequestObject {

    private static final long serialVersionUID = 846444847047373225L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The account number is stored as given, with no format or null check in this class.
     */
    public RequestCurrentAccountDetails(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }
}

/*
 * A response object that reports whether a customer is already registered, with the customer's
 * details nested as a CustomerData. Gson reads both from the UserRegisteredCore and CustomerData
 * keys, and the extended-property list goes to the ResponseResultObject superclass.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class CheckCustomer extends ResponseResultObject {
    @SerializedName("UserRegisteredCore")
    private Boolean userRegisteredCore;
    @SerializedName("CustomerData")
    private CustomerData customerData;
    private static final long serialVersionUID = -5336303761754008251L;

    public CheckCustomer(List<ExtendedPropertie> extendedProperties, Boolean userRegisteredCore, CustomerData customerData) {
        super(extendedProperties);
        this.userRegisteredCore = userRegisteredCore;
        this.customerData = customerData;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    /**
     * This is a boxed Boolean that is null when the key is absent. A caller that tests it
     * directly, as in if (getUserRegisteredCore()), would get a NullPointerException.
     */
    public Boolean getUserRegisteredCore() {
        return userRegisteredCore;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    public void setUserRegisteredCore(Boolean userRegisteredCore) {
        this.userRegisteredCore = userRegisteredCore;
    }

    @Override
    public String toString() {
        return "CheckCustomer{" +
                "UserRegisteredCore=" + userRegisteredCore + ", " +
                "CustomerData=" + customerData +
                "}";
    }

}

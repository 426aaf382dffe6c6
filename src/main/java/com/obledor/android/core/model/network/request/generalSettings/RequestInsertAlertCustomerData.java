/*
 * Request body with a customer number and a culture value, both plain strings, sent under the keys
 * CustomerNumber and Culture along with the inherited extended-property list.
 */
package com.obledor.android.core.model.network.request.generalSettings;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestInsertAlertCustomerData extends RequestObject {

    @SerializedName("Culture")
    private String culture;
    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * Culture comes before customerNumber here. Both are Strings, so swapping them compiles
     * without error.
     */
    public RequestInsertAlertCustomerData(List<ExtendedPropertie> extendedProperties, String culture, String customerNumber) {
        super(extendedProperties);
        this.culture = culture;
        this.customerNumber = customerNumber;
    }

    public String getCulture() {
        return culture;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Lists customerNumber before culture, the reverse of the constructor's order, and leaves out
     * the inherited list.
     */
    @Override
    public String toString() {
        return "RequestInsertAlertCustomerData{" +
                "customerNumber='" + customerNumber + '\'' +
                ", culture='" + culture + '\'' +
                '}';
    }
}

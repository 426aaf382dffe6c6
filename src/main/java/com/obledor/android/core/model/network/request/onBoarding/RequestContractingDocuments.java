/*
 * Requests contracting documents for a client, sending the client number, name, email, mobile
 * number and a map of extra string parameters with the extended properties handed to
 * RequestObject. Every field has a getter and a setter, so the body can be built with the
 * constructor and then adjusted field by field before it is sent. Unlike the document-acceptance
 * request, it carries no credentials, only contact details and the client number.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.Map;

public class RequestContractingDocuments extends RequestObject {

    @SerializedName("clientNumber")
    private String clientNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * Only the number is sent here; there is no extension field, unlike the registration requests
     * that pair mobileNumber with mobileNumberExtension.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Stored by reference with no copy, so the caller and this request share one map; Gson writes
     * it as a nested JSON object.
     */
    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    public RequestContractingDocuments(List<ExtendedPropertie> extendedProperties,
                                       String clientNumber,
                                       String name,
                                       String emailAddress,
                                       String mobileNumber,
                                       Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.clientNumber = clientNumber;
        this.name = name;
        this.emailAddress = emailAddress;
        this.mobileNumber = mobileNumber;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Each value is quoted, so a null email prints as emailAddress='null'.
        return "RequestContractingDocuments{" +
                "clientNumber='" + clientNumber + '\'' +
                ", name='" + name + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}

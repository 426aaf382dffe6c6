/*
 * Submits a new user's registration: username and password, email, mobile number with its
 * extension, and a map of extra string parameters, with the extended properties handed to
 * RequestObject. All six fields have getters and setters, so a caller can build the request and
 * then change any field. toString masks the password, so logging the object does not show it,
 * while Gson still writes the actual value from the field into the JSON body.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.Map;

public class RequestExecuteRegister extends RequestObject {


    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("mobileNumberExtension")
    private String mobileNumberExtension;

    /**
     * Stored by reference with no copy, so changes the caller makes to the map later also change
     * this request.
     */
    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    /**
     * The parameter order puts mobileNumber before mobileNumberExtension, the reverse of
     * RequestAcceptContractingDocuments. All are Strings, so a swap still compiles.
     */
    public RequestExecuteRegister(List<ExtendedPropertie> extendedProperties,
                                  String username,
                                  String password,
                                  String emailAddress,
                                  String mobileNumber,
                                  String mobileNumberExtension,
                                  Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.username = username;
        this.password = password;
        this.emailAddress = emailAddress;
        this.mobileNumber = mobileNumber;
        this.mobileNumberExtension = mobileNumberExtension;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobileNumberExtension() {
        return mobileNumberExtension;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberExtension(String mobileNumberExtension) {
        this.mobileNumberExtension = mobileNumberExtension;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // A null password prints as null, and any non-null value prints as ****, whatever its
        // length. For example, "abc" and "secret123" both show as ****, so neither the content nor
        // the length appears.
        return "RequestExecuteRegister{" +
                "username=" + username +
                "', password=" + (password == null ? null : "****") +
                "', emailAddress=" + emailAddress +
                "', mobileNumber='" + mobileNumber + '\'' +
                ", mobileNumberExtension='" + mobileNumberExtension + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}

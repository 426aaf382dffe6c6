/*
 * Confirms a user registration by sending the username with a one-time code and a map of extra
 * string parameters, along with the extended properties handed to RequestObject. Gson serializes
 * the map as a JSON object whose keys are the map keys.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;
import java.util.Map;

public class RequestConfirmUserRegistration extends RequestObject {

    @SerializedName("username")
    private String username;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * The caller's map is stored by reference, so entries added afterwards become part of the
     * request until it is serialized.
     */
    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    public RequestConfirmUserRegistration(List<ExtendedPropertie> extendedProperties,
                                          String username,
                                          String otpCode,
                                          Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.username = username;
        this.otpCode = otpCode;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getUsername() {
        return username;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // additionalParameters prints through Map.toString inside quotes. For example, a map
        // holding k to v shows as additionalParameters='{k=v}'.
        return "RequestConfirmUserRegistration{" +
                "username='" + username + '\'' +
                ", otpCode='" + otpCode + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}

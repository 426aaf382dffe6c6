/*
 * Request body pairing an authentication identifier held as a UUID with an AuthenticationData
 * object. Both are sent beside the inherited extended-property list under the keys
 * AuthenticationId and AuthenticationData.
 */
package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;
import java.util.UUID;

public class RequestChallenge extends RequestObject {

    /**
     * Held as java.util.UUID. Gson's built-in UUID adapter writes it as the usual 36-character
     * hyphenated text and reads it back from that form.
     */
    @SerializedName("AuthenticationId")
    private UUID authenticationId;
    @SerializedName("AuthenticationData")
    private AuthenticationData authenticationData;

    public RequestChallenge(List<ExtendedPropertie> extendedProperties, UUID authenticationId, AuthenticationData authenticationData) {
        super(extendedProperties);
        this.authenticationId = authenticationId;
        this.authenticationData = authenticationData;
    }

    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }

    public UUID getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationData(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }

    public void setAuthenticationId(UUID authenticationId) {
        this.authenticationId = authenticationId;
    }

    /**
     * Prints the UUID in its text form and the authentication data through that type's toString,
     * without the extended properties.
     */
    @Override
    public String toString() {
        return "RequestChallenge{" +
                "authenticationId=" + authenticationId +
                ", authenticationData=" + authenticationData +
                '}';
    }
}

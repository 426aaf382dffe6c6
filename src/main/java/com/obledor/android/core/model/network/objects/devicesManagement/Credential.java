/*
 * Holds one authentication entry that pairs an identifier with its authentication data. The
 * constructor sets both fields, and getters and setters read and write them. The SerializedName
 * annotations tie each field to a capitalized JSON key, so renaming a Java field keeps the wire
 * format, but editing an annotation value changes it.
 */
package com.obledor.android.core.model.network.objects.devicesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.AuthenticationData;

import java.io.Serializable;
import java.util.UUID;

public class Credential implements Serializable {

    @SerializedName("AuthenticationId")
    private UUID authenticationId;

    @SerializedName("AuthenticationData")
    private AuthenticationData authenticationData;

    public Credential(UUID authenticationId, AuthenticationData authenticationData) {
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
     * Built by plain string concatenation, so a null id or null data prints as the text null.
     */
    @Override
    public String toString() {
        return "Credential{" +
                "authenticationId=" + authenticationId +
                ", authenticationData=" + authenticationData +
                '}';
    }
}

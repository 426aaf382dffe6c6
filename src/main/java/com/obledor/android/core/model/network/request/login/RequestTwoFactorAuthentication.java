/*
 * Wraps the credentials for a second authentication step. It hands the extended properties to
 * RequestObject and sends the credentials under "ListAuthCredentials".
 */
package com.obledor.android.core.model.network.request.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.ArrayList;
import java.util.List;

public class RequestTwoFactorAuthentication extends RequestObject {

    /**
     * The constructor overwrites this empty list, so a null credentials argument leaves the field
     * null rather than empty.
     */
    @SerializedName("ListAuthCredentials")
    private List<AuthCredential> listAuthCredentials = new ArrayList<>();

    public RequestTwoFactorAuthentication(List<ExtendedPropertie> extendedProperties, List<AuthCredential> credentials) {
        super(extendedProperties);
        this.listAuthCredentials = credentials;
    }

    public List<AuthCredential> getListAuthCredentials() {
        return listAuthCredentials;
    }

    public void setListAuthCredentials(List<AuthCredential> listAuthCredentials) {
        this.listAuthCredentials = listAuthCredentials;
    }

    @Override
    public String toString() {
        // Prints only the credentials list, not the inherited extended properties.
        return "RequestTwoFactorAuthentication{" +
                "listAuthCredentials=" + listAuthCredentials +
                '}';
    }
}

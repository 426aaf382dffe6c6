/*
 * Holds one value set at construction and sent under the service's key. The constructor neither
 * checks nor changes it, so null or empty text goes out as given.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body for the password recovery email token: the identity value, already encrypted by
 * the caller, under the key "IdentityValue".
 */
public class SendEmailTokenRequest extends RequestObject {

    @SerializedName("IdentityValue")
    private String identityValue;

    public SendEmailTokenRequest(String identityValue) {
        this.identityValue = identityValue;
    }

    public String getIdentityValue() {
        return identityValue;
    }
}

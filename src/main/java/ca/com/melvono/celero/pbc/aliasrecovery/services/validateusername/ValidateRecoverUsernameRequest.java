/*
 * Carries the single contact value for the username-recovery validation call, on top of the
 * RequestObject base.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.validateusername;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body holding the email or the phone number (country code first) the username is
 * recovered by, serialized under the key "Contact".
 */
public class ValidateRecoverUsernameRequest extends RequestObject {

    @SerializedName("Contact")
    private String contact;

    /**
     * Stored exactly as given, with no formatting or validation here.
     */
    public ValidateRecoverUsernameRequest(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }
}

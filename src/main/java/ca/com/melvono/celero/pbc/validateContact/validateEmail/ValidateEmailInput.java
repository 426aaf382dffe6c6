/*
 * Body for an email validation call. Gson writes the party id and email under PartyId and Email,
 * and both are fixed at construction because there are no setters.
 */
package ca.com.melvono.celero.pbc.validateContact.validateEmail;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class ValidateEmailInput extends RequestObject {

    @SerializedName("PartyId")
    private String partyId;

    @SerializedName("Email")
    private String email;

    public ValidateEmailInput(String partyId, String email) {
        this.partyId = partyId;
        this.email = email;
    }
}

/*
 * Request body for validating a mobile number. Gson writes the party id, dialing code and number
 * under the JSON keys PartyId, InternationalDialingCode and Number, and the values can only be set
 * through the constructor.
 */
package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class ValidateMobileInput extends RequestObject {

    @SerializedName("PartyId")
    private String partyId;
    @SerializedName("InternationalDialingCode")
    private String internationalDialingCode;
    @SerializedName("Number")
    private String number;

    public ValidateMobileInput(String partyId, String internationalDialingCode, String number) {
        this.partyId = partyId;
        this.internationalDialingCode = internationalDialingCode;
        this.number = number;
    }
}

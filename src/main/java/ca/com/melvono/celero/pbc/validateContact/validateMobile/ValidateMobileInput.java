package ca.com.melvono.celero.pbc.validateContact.validateMobile;

import json.JsonFieldName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body for validating a mobile contact; each field is serialized under the JSON name given
 * by its annotation, so renaming a field in Java does not change the wire format.
 */
public class ValidateMobileInput extends RequestObject {

    @JsonFieldName("PartyId")
    private String partyId;
    @JsonFieldName("InternationalDialingCode")
    private String internationalDialingCode;
    @JsonFieldName("Number")
    private String number;

    public ValidateMobileInput(String partyId, String internationalDialingCode, String number) {
        this.partyId = partyId;
        this.internationalDialingCode = internationalDialingCode;
        this.number = number;
    }
}

package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import json.JsonFieldName;

import com.obledor.android.core.model.input.BaseInput;

/**
 * Request body for the legacy login step; each field is written under the JSON name given by its
 * annotation, so renaming a Java field does not change the wire format.
 */
public class OnBoardingLegacyLoginInput extends BaseInput {

    @JsonFieldName("Pan")
    private String pan;
    @JsonFieldName("DateOfBirth")
    private String dateOfBirth;
    @JsonFieldName("InternationalDialingCode")
    private String internationalDialingCode;
    @JsonFieldName("MobileNumber")
    private String mobileNumber;
    @JsonFieldName("Email")
    private String email;

    public OnBoardingLegacyLoginInput(String pan, String dateOfBirth, String internationalDialingCode,
                                      String mobileNumber, String email) {
        this.pan = pan;
        this.dateOfBirth = dateOfBirth;
        this.internationalDialingCode = internationalDialingCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
    }
}

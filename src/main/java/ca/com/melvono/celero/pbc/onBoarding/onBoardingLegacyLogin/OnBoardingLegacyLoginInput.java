/*
 * Holds the five values of a legacy login request, set once through the constructor. Gson names
 * each field in the JSON by its SerializedName key, such as Pan or DateOfBirth, so renaming a Java
 * field leaves the request unchanged.
 */
package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.BaseInput;

public class OnBoardingLegacyLoginInput extends BaseInput {

    @SerializedName("Pan")
    private String pan;
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("InternationalDialingCode")
    private String internationalDialingCode;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String email;

    /**
     * Stores every argument as given, with no checks.
     */
    public OnBoardingLegacyLoginInput(String pan, String dateOfBirth, String internationalDialingCode,
                                      String mobileNumber, String email) {
        this.pan = pan;
        this.dateOfBirth = dateOfBirth;
        this.internationalDialingCode = internationalDialingCode;
        this.mobileNumber = mobileNumber;
        this.email = email;
    }
}

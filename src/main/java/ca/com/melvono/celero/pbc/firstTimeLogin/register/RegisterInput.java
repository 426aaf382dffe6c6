/*
 * Holds the fields of a registration request, each of which Gson serializes under the JSON key in
 * its @SerializedName. It is the type that RegisterPresenter.register takes.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.register;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.BaseInput;

public class RegisterInput extends BaseInput {
    /**
     * The Java field name differs from the JSON key: a value set through setUsername is sent as
     * "Alias".
     */
    @SerializedName("Alias")
    private String username;

    /**
     * Stored exactly as passed to setEncryptedPassword, since this class applies no transformation
     * to any value.
     */
    @SerializedName("EncryptedPassword")
    private String encryptedPassword;

    @SerializedName("Pan")
    private String pan;

    @SerializedName("InternationalDialingCode")
    private String internationalDialingCode;

    @SerializedName("PartyId")
    private String partyId;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("Email")
    private String email;

    @SerializedName("OrgId")
    private String orgId;

    /**
     * Every setter is public and no constructor is declared, so any caller can build and fill an
     * instance, unlike LegacyLoginInput, and a field that is never set stays null.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setInternationalDialingCode(String internationalDialingCode) {
        this.internationalDialingCode = internationalDialingCode;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

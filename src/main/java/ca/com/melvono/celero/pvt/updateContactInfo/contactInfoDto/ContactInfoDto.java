/*
 * Carries a user's contact details through Gson. Each field is bound by @SerializedName to a
 * capitalized JSON key, so the keys, not the Java names, define the wire format. It holds two
 * emails, home, mobile, personal mobile and work phones each paired with a code field, legal and
 * mailing addresses, and a same-address flag. All of these are exposed through plain getters and
 * setters with no checks.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;

public class ContactInfoDto extends BaseTransactionInput {
    @SerializedName("Email")
    private String email;

    @SerializedName("HomePhone")
    private String homePhone;

    /**
     * The Java name differs from the key HomePhoneInd. Renaming the field is harmless, but editing
     * the annotation changes the JSON contract; the same holds for the other code fields.
     */
    @SerializedName("HomePhoneInd")
    private String HomePhoneCountryCode;

    /**
     * A boxed Boolean, so a missing key leaves it null rather than false. Callers that unbox
     * getIsSameAddress must handle null first.
     */
    @SerializedName("IsSameAddress")
    private Boolean isSameAddress;

    @SerializedName("LegalAddress")
    private LegalAddress legalAddress;

    @SerializedName("MailingAddress")
    private MailingAddress mailingAddress;

    @SerializedName("MobilePhone")
    private String mobilePhone;

    @SerializedName("MobilePhoneInd")
    private String MobilePhoneCountryCode;

    @SerializedName("PersonalEmail")
    private String personalEmail;

    @SerializedName("PersonalMobilePhone")
    private String personalMobilePhone;

    @SerializedName("PersonalMobilePhoneInd")
    private String personalMobilePhoneCode;

    /**
     * Placing this getter above its field has no effect on how Gson maps the field.
     */
    public String getWorkPhone() {
        return workPhone;
    }

    @SerializedName("WorkPhone")
    private String workPhone;

    public String getWorkPhoneCountryCode() {
        return WorkPhoneCountryCode;
    }

    @SerializedName("WorkPhoneInd")
    private String WorkPhoneCountryCode;


    public String getEmail() {
        return email;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getHomePhoneCountryCode() {
        return HomePhoneCountryCode;
    }

    public Boolean getIsSameAddress() {
        return isSameAddress;
    }

    public LegalAddress getLegalAddress() {
        return legalAddress;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMobilePhoneCountryCode() {
        return MobilePhoneCountryCode;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPersonalMobilePhone() {
        return personalMobilePhone;
    }

    public String getPersonalMobilePhoneCode() {
        return personalMobilePhoneCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setHomePhoneCountryCode(String homePhoneCountryCode) {
        this.HomePhoneCountryCode = homePhoneCountryCode;
    }

    public void setIsSameAddress(Boolean isSameAddress) {
        this.isSameAddress = isSameAddress;
    }

    public void setLegalAddress(LegalAddress legalAddress) {
        this.legalAddress = legalAddress;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
        this.MobilePhoneCountryCode = mobilePhoneCountryCode;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setPersonalMobilePhone(String personalMobilePhone) {
        this.personalMobilePhone = personalMobilePhone;
    }

    /**
     * The parameter name says CountryCode, but it fills personalMobilePhoneCode, the field behind
     * the PersonalMobilePhoneInd key.
     */
    public void setPersonalMobilePhoneCode(String personalMobilePhoneCountryCode) {
        this.personalMobilePhoneCode = personalMobilePhoneCountryCode;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }


    public void setWorkPhoneCountryCode(String workPhoneCountryCode) {
        this.WorkPhoneCountryCode = workPhoneCountryCode;
    }
}

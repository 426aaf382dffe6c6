/*
 * Holds a contact's mailing address as plain strings mapped to JSON by Gson, with the same keys as
 * the legal address plus StateProvinceOther. Values pass through the accessors unchanged and
 * unchecked. When the user says the mailing address equals the legal one, the business tab still
 * builds a separate MailingAddress and copies the legal values into it, so the DTO never holds the
 * same object twice.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto;

import com.google.gson.annotations.SerializedName;

/**
 * Mailing address of the contact details; a province outside the list goes in StateProvinceOther.
 */
public class MailingAddress {

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("AddressLine2")
    private String addressLine2;

    @SerializedName("City")
    private String city;

    /**
     * The business tab writes both kinds of province here: the lookup value of a listed province
     * or state, or the free text typed for another country.
     */
    @SerializedName("StateProvince")
    private String stateProvince;

    /**
     * The business tab's getDataFromUI leaves this field unset.
     */
    @SerializedName("StateProvinceOther")
    private String stateProvinceOther;

    @SerializedName("PostalCode")
    private String postalCode;

    /**
     * Holds a lookup value mapped back from the country name the user picked; "" if that name
     * matched no entry.
     */
    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("OtherCountry")
    private String otherCountry;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getStateProvinceOther() {
        return stateProvinceOther;
    }

    public void setStateProvinceOther(String stateProvinceOther) {
        this.stateProvinceOther = stateProvinceOther;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOtherCountry() {
        return otherCountry;
    }

    public void setOtherCountry(String otherCountry) {
        this.otherCountry = otherCountry;
    }
}

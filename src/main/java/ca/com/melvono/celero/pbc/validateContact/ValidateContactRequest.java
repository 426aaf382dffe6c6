/*
 * Carries the data for one contact validation call. The three-argument constructor leaves the
 * token null and the four-argument one sets it. The contact method is the only field with no
 * setter, so it cannot change after construction.
 */
package ca.com.melvono.celero.pbc.validateContact;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Request body for contact validation. The SerializedName annotations fix the wire names, so
 * renaming a field does not change the JSON.
 */
public class ValidateContactRequest extends RequestObject {

    /**
     * No range is checked here, and any int is sent as given.
     */
    @SerializedName("ContactMethod")
    private int contactMethod;
    @SerializedName("InternationalDialingCode")
    private String internationalDialingCode;
    @SerializedName("Contact")
    private String contact;
    /**
     * Stays null unless it is given to the four-argument constructor or to setToken. By default
     * Gson leaves null fields out of the JSON, so the Token key is then absent.
     */
    @SerializedName("Token")
    private String token;

    /**
     * Used when no token is needed yet; setToken can add one later.
     */
    public ValidateContactRequest(int contactMethod, String internationalDialingCode, String contact) {
        this.contactMethod = contactMethod;
        this.internationalDialingCode = internationalDialingCode;
        this.contact = contact;
    }

    public ValidateContactRequest(int contactMethod, String internationalDialingCode, String contact, String token) {
        this.contactMethod = contactMethod;
        this.internationalDialingCode = internationalDialingCode;
        this.contact = contact;
        this.token = token;
    }

    public String getContact() {
        return contact;
    }

    public int getContactMethod() {
        return contactMethod;
    }

    public String getInternationalDialingCode() {
        return internationalDialingCode;
    }

    public String getToken() {
        return token;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setInternationalDialingCode(String internationalDialingCode) {
        this.internationalDialingCode = internationalDialingCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Body of a contact request. Gson writes each field under the key named in its SerializedName
 * annotation.
 */
package ca.com.melvono.celero.pbc.contacts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.request.generic.RequestObject;

public class ContactUsRequest extends RequestObject {

    @SerializedName("FirstName")
    protected String firstName;

    @SerializedName("LastName")
    protected String lastName;

    @SerializedName("Email")
    protected String email;

    @SerializedName("Phone")
    protected String phone;

    @SerializedName("ContactReason")
    protected String contactReason;

    @SerializedName("MessageContent")
    protected String messageContent;

    /**
     * Sent as a number. ContactMethodEnum defines 0 for phone and 1 for email, and the no-argument
     * constructor leaves this field at 0.
     */
    @SerializedName("ContactMethod")
    protected int contactMethod;

    public ContactUsRequest() {
    }

    /**
     * Copies each argument into the field of the same name, with no checks.
     */
    public ContactUsRequest(String firstName, String lastName, String email, String phone, String contactReason, String messageContent, int contactMethod) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.contactReason = contactReason;
        this.messageContent = messageContent;
        this.contactMethod = contactMethod;
    }
}

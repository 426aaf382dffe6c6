package ca.com.melvono.celero.pbc.contacts;

import bc.c_2;

import com.obledor.android.core.model.network.request.generic.RequestObject;

/**
 * Contact-us request body. The annotation values give the key name for each field.
 */
public class ContactUsRequest extends RequestObject {

    @c_2("FirstName")
    protected String firstName;

    @c_2("LastName")
    protected String lastName;

    @c_2("Email")
    protected String email;

    @c_2("Phone")
    protected String phone;

    @c_2("ContactReason")
    protected String contactReason;

    @c_2("MessageContent")
    protected String messageContent;

    /**
     * Holds a ContactMethodEnum type code, 0 for phone or 1 for email.
     */
    @c_2("ContactMethod")
    protected int contactMethod;

    public ContactUsRequest() {
    }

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

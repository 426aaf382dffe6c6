package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import bc.c_2;

import java.io.Serializable;

public class AddContactRequest implements Serializable {
    @c_2("ContactId")
    private String contactId;
    @c_2("Name")
    private String name;
    @c_2("Mail")
    private String mail;
    @c_2("MobileNumber")
    private String mobileNumber;
    @c_2("PreferredLanguage")
    private String preferredLanguage;
    @c_2("NotificationMethod")
    private Integer notificationMethod;
    @c_2("SecretQuestion")
    private String secretQuestion;
    @c_2("Answer")
    private String answer;

    public AddContactRequest(String contactId, String name, String mail, String mobileNumber, String preferredLanguage, Integer notificationMethod, String secretQuestion, String answer) {
        this.contactId = contactId;
        this.name = name;
        this.mail = mail;
        this.mobileNumber = mobileNumber;
        this.preferredLanguage = preferredLanguage;
        this.notificationMethod = notificationMethod;
        this.secretQuestion = secretQuestion;
        this.answer = answer;
    }
}

/*
 * Request body for adding or editing an e-Transfer contact, with Gson writing each field under the
 * JSON key named in its SerializedName annotation. All values are set once in the constructor and
 * there are no getters or setters, so the object is read only through serialization.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddContactRequest implements Serializable {
    @SerializedName("ContactId")
    private String contactId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Mail")
    private String mail;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("PreferredLanguage")
    private String preferredLanguage;
    /**
     * A boxed Integer, so a null argument leaves the field null, and Gson by default leaves null
     * fields out of the JSON.
     */
    @SerializedName("NotificationMethod")
    private Integer notificationMethod;
    @SerializedName("SecretQuestion")
    private String secretQuestion;
    @SerializedName("Answer")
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

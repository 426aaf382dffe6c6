/*
 * Carries the four values of an autodeposit registration, set once in the constructor and read
 * through getters; the Gson names on the fields decide the JSON keys when it is serialized.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the autodeposit registration: the contact (e-mail or phone) whose incoming e-Transfers
 * go straight to the account. Same names as the autodeposit list entries.
 */
public class RequestAddAutoDeposit implements Serializable {
    /**
     * Keys are matched exactly as written here; renaming a field in Java does not change the JSON,
     * because the annotation fixes the name.
     */
    @SerializedName("ContactType")
    private String contactType;
    @SerializedName("Contact")
    private String contact;
    @SerializedName("Account")
    private String account;
    @SerializedName("AccountDescription")
    private String accountDescription;

    public RequestAddAutoDeposit(String contactType, String contact, String account, String accountDescription) {
        this.contactType = contactType;
        this.contact = contact;
        this.account = account;
        this.accountDescription = accountDescription;
    }

    public String getContactType() {
        return contactType;
    }

    public String getContact() {
        return contact;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountDescription() {
        return accountDescription;
    }
}

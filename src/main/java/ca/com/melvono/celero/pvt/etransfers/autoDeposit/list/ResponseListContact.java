/*
 * Holds one auto-deposit entry as returned by the list request. Gson fills each field from the
 * JSON key named in its SerializedName annotation, so renaming a Java field does not change the
 * mapping. The class is Serializable so an entry can be stored or passed on in serialized form.
 * The list screen reads the status, id and two description fields; the other fields are kept as
 * received.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseListContact implements Serializable {


    @SerializedName("ContactType")
    private String contactType;
    @SerializedName("Contact")
    private String contact;
    @SerializedName("Account")
    private String account;
    /**
     * Status decides whether Edit is offered (only an exact ACTIVE) and counts toward the add
     * limit (ACTIVE or PENDING, ignoring case).
     */
    @SerializedName("Status")
    private String status;
    /**
     * Passed to the delete request to name the entry to remove.
     */
    @SerializedName("Id")
    private String id;
    /**
     * Shown as the account line of the row; ContactDescription is shown as the row's header.
     */
    @SerializedName("AccountDescription")
    private String accountDescription;
    @SerializedName("ContactDescription")
    private String contactDescription;
    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    public String getContactDescription() {
        return contactDescription;
    }

    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }
}

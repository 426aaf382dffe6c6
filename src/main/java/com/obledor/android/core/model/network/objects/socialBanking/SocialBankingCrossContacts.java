/*
 * Java-serializable contact record of id, number and name, which Gson maps from the JSON keys
 * "contactID", "contactNumber" and "name"; these keys match the field names.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialBankingCrossContacts implements Serializable {

    @SerializedName("contactID")
    private String contactID;
    @SerializedName("contactNumber")
    private String contactNumber;
    @SerializedName("name")
    private String name;

    /**
     * The only constructor requires all three values, but it checks none of them, so any of them
     * may be null.
     */
    public SocialBankingCrossContacts(String contactID, String contactNumber, String name) {
        this.contactID = contactID;
        this.contactNumber = contactNumber;
        this.name = name;
    }

    public String getContactID() {
        return contactID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getName() {
        return name;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints each value in quotes, e.g. an id of 7 with no number gives contactID='7',
     * contactNumber='null'.
     */
    @Override
    public String toString() {
        return "SocialBankingCrossContacts{" +
                "contactID='" + contactID + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

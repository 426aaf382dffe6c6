/*
 * One contact as returned by the contacts endpoint, filled in by Gson from the JSON keys in the
 * annotations. Besides id, name, preferred language and security question, it carries a list of
 * ItemContact email or SMS entries.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactsResponse implements Serializable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Name") private String name;
    @SerializedName("PreferredLanguage") private String preferredLanguage;
    @SerializedName("SecretQuestion") private String secretQuestion;
    /**
     * Null rather than empty when the JSON has no Contacts key, since Gson leaves absent fields
     * unset.
     */
    @SerializedName("Contacts") private List<ItemContact> contacts;

    public List<ItemContact> getContacts() {
        return contacts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

}

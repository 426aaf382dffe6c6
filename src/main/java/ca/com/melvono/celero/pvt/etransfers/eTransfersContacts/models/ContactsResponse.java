package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import bc.c_2;

import java.io.Serializable;
import java.util.List;

public class ContactsResponse implements Serializable {
    @c_2("Id")
    private String id;
    @c_2("Name") private String name;
    @c_2("PreferredLanguage") private String preferredLanguage;
    @c_2("SecretQuestion") private String secretQuestion;
    @c_2("Contacts") private List<ItemContact> contacts;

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

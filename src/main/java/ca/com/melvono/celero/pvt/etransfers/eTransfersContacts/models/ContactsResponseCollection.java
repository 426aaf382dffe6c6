package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import bc.c_2;

import java.util.List;

public class ContactsResponseCollection {
    @c_2("ContactsResponses")
    private List<ContactsResponse> contactsResponses;
    @c_2("Count")
    private Integer count;
    @c_2("HasMorePages")
    private Boolean hasMorePages;
    @c_2("Index")
    private Integer index;

    public List<ContactsResponse> getContactsResponses() {
        return contactsResponses;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean hasMorePages() {
        return hasMorePages;
    }
}

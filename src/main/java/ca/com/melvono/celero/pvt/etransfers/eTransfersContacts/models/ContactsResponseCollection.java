/*
 * One page of contacts from the list endpoint: the entries plus the Count, HasMorePages and Index
 * paging data. Every field is boxed and Gson leaves any absent key null, so callers must check for
 * null before unboxing, for example before using hasMorePages() in a condition.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsResponseCollection {
    @SerializedName("ContactsResponses")
    private List<ContactsResponse> contactsResponses;
    @SerializedName("Count")
    private Integer count;
    @SerializedName("HasMorePages")
    private Boolean hasMorePages;
    @SerializedName("Index")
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

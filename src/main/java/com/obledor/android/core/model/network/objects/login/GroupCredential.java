/*
 * Wraps a list of CredentialDescription entries, read from the "ListCredentials" JSON key, and
 * passes an extended property list to the ResponseResultObject constructor.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class GroupCredential extends ResponseResultObject {

    @SerializedName("ListCredentials")
    private List<CredentialDescription> listCredentials = new ArrayList<>();

    /**
     * The argument replaces the empty list set in the field initializer, so passing null leaves
     * the list null.
     */
    public GroupCredential(List<ExtendedPropertie> propertieList, List<CredentialDescription> listCredentials) {
        super(propertieList);
        this.listCredentials = listCredentials;
    }

    public List<CredentialDescription> getListCredentials() {
        return listCredentials;
    }

    public void setListCredentials(List<CredentialDescription> listCredentials) {
        this.listCredentials = listCredentials;
    }

    /**
     * Prints only the credential list, not the inherited properties.
     */
    @Override
    public String toString() {
        return "GroupCredential{" +
                "listCredentials=" + listCredentials +
                '}';
    }
}

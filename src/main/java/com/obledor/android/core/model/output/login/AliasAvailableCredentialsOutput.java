/*
 * Carries the group credentials available for an alias, with the error, status, extended
 * properties and headers kept by BaseOutput, and lets the list be replaced through its setter.
 */
package com.obledor.android.core.model.output.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AliasAvailableCredentialsOutput extends BaseOutput {

    /**
     * The only constructor overwrites this empty ArrayList with its argument, so passing null
     * leaves the field null and the empty list is never seen.
     */
    private List<GroupCredential> groupCredentials = new ArrayList<>();

    public AliasAvailableCredentialsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<GroupCredential> groupCredentials){
        super(baseError, baseStatus, extendedProperties, headers);
        this.groupCredentials = groupCredentials;
    }

    public List<GroupCredential> getGroupCredentials() {
        return groupCredentials;
    }

    public void setGroupCredentials(List<GroupCredential> groupCredentials) {
        this.groupCredentials = groupCredentials;
    }

    @Override
    public String toString() {
        // Only the credential list is printed, not the inherited base fields.
        return "AliasAvailableCredentialsOutput{" +
                "groupCredentials=" + groupCredentials +
                '}';
    }
}

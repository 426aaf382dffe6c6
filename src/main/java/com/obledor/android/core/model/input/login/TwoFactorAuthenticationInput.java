/*
 * Holds the list of AuthCredential entries sent for a two-factor authentication step, with the
 * request id and extended properties passed to BaseInput. The two constructors differ only in the
 * access-token headers map. The list reference is kept as given and may be null or empty.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.HashMap;
import java.util.List;

public class TwoFactorAuthenticationInput extends BaseInput
{
    private List<AuthCredential> authCredentials;

    public TwoFactorAuthenticationInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.authCredentials = authCredentials;
    }

    public TwoFactorAuthenticationInput(Integer requestId, List<ExtendedPropertie> extendedProperties, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties);
        this.authCredentials = authCredentials;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    /**
     * Prints the credential list through its own toString; BaseInput fields are left out.
     */
    @Override
    public String toString() {
        return "TwoFactorAuthenticationInput{" +
                "authCredentials=" + authCredentials +
                '}';
    }
}

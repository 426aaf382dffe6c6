/*
 * Gathers what a login step sends: a username, an optional token, a list of AuthCredential entries
 * and a list of alias extended properties. The four constructors cover two choices: whether a
 * token is given, and whether access-token headers go to BaseInput. The constructors without a
 * token leave it null. No constructor sets aliasExtendedProperties, so it stays null until
 * setAliasExtendedProperties is called.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.HashMap;
import java.util.List;

public class LoginPresenterInput extends BaseInput {
    private String username;
    private String token;
    private List<AuthCredential> authCredentials;

    private List<ExtendedProperty> aliasExtendedProperties;

    /**
     * Takes a primitive int request id, so unlike the token-less constructors below it cannot
     * receive null.
     */
    public LoginPresenterInput(int requestId, List<ExtendedPropertie> extendedProperties, String username, String token, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties);
        this.username = username;
        this.token = token;
        this.authCredentials = authCredentials;
    }

    public LoginPresenterInput(int requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, String username, String token, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.username = username;
        this.token = token;
        this.authCredentials = authCredentials;
    }

    /**
     * The token is not assigned here, so getToken returns null for objects built through this or
     * the next constructor.
     */
    public LoginPresenterInput(Integer requestId, List<ExtendedPropertie> extendedProperties, String username, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public LoginPresenterInput(Integer requestId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> accessTokenRequestHeaders, String username, List<AuthCredential> authCredentials) {
        super(requestId, extendedProperties, accessTokenRequestHeaders);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    /**
     * There is no setter for the token; it can only be supplied at construction.
     */
    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints all four fields of this class, with null ones shown as "null"; BaseInput fields are
     * not included.
     */
    @Override
    public String toString() {
        return "LoginPresenterInput{" +
                "username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", authCredentials=" + authCredentials +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}

/*
 * Carries the data for one authentication step of a login workflow: a username, the credentials
 * entered, the chosen workflow credential type, two flags, and optional alias extended properties
 * and extra parameters. Callers build it with one of eight constructors and read it back through
 * plain getters and setters. Nothing is checked or copied, so each field holds exactly the value
 * or reference passed in and may be null. Two constructors forward a task id, extended properties
 * and parameters to BaseInput, one forwards only parameters with nulls for the rest, and the
 * others call BaseInput's no-argument constructor implicitly.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;

import app.network.api.ListAppender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAuthenticationInput extends BaseInput {

    /**
     * Null when the object is built with the map-only constructor and no setter has been called
     * since.
     */
    private String username;
    /**
     * Stored by reference, so later changes to the caller's list show up here and in toString.
     */
    private List<AuthCredential> authCredentials;
    private LoginWorkflowCredentialType selectedWorkflowCredentialType;
    /**
     * Defaults to false in every constructor that does not take it.
     */
    private boolean avoidNonMandatoryCredentials;
    private boolean resendSmsToken;
    /**
     * Typed as ExtendedProperty, unlike the ExtendedPropertie list handed to BaseInput. It is set
     * only by the constructors that take it as their last argument and by its setter.
     */
    private List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties;
    /**
     * Kept apart from the HashMap parameters given to BaseInput. Only the constructors that take a
     * Map and no task id, plus the setter, assign it.
     */
    private Map<String, String> extraParameters;

    /**
     * Forwards the first three arguments to BaseInput; the alias list and extraParameters stay
     * null.
     */
    public LoginAuthenticationInput(Integer taskId, List<ExtendedPropertie> extendedProperties,
            HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken) {
        super(taskId, extendedProperties, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Same as the constructor above, plus the alias list; extraParameters stays null.
     */
    public LoginAuthenticationInput(Integer taskId, List<ExtendedPropertie> extendedProperties,
            HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        super(taskId, extendedProperties, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    /**
     * No explicit super call, so the inherited fields are whatever BaseInput's no-argument
     * constructor sets; the alias list and extraParameters stay null.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Has the same first five parameters as the Map overload below, so a bare null as the last
     * argument does not compile; cast it to pick one.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken, Map<String, String> extraParameters) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.extraParameters = extraParameters;
    }

    /**
     * Here the extra parameters come before the alias list, the only constructor that sets both.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials,
            LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials,
            boolean resendSmsToken, Map<String, String> extraParameters,
            List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.extraParameters = extraParameters;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public LoginAuthenticationInput(HashMap<String, String> parameters, String username,
            List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType,
            boolean avoidNonMandatoryCredentials, boolean resendSmsToken) {
        // Task id and extended properties go to BaseInput as null; this parameters map is the base
        // one, not extraParameters, which stays null.
        super(null, null, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Sets only extraParameters: username, credentials and credential type stay null and both
     * flags stay false.
     */
    public LoginAuthenticationInput(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ExtendedProperty> getAliasAvailableCredentialsExtendedProperties() {
        return aliasAvailableCredentialsExtendedProperties;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public LoginWorkflowCredentialType getSelectedWorkflowCredentialType() {
        return selectedWorkflowCredentialType;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAvoidNonMandatoryCredentials() {
        return avoidNonMandatoryCredentials;
    }

    public boolean isResendSmsToken() {
        return resendSmsToken;
    }

    public void setAliasAvailableCredentialsExtendedProperties(List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setAvoidNonMandatoryCredentials(boolean avoidNonMandatoryCredentials) {
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public void setResendSmsToken(boolean resendSmsToken) {
        this.resendSmsToken = resendSmsToken;
    }

    public void setSelectedWorkflowCredentialType(LoginWorkflowCredentialType selectedWorkflowCredentialType) {
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Fields are appended in declaration order; StringBuilder writes "null" for a null reference
     * and List.toString for the credentials. The builder, the alias list and the closing brace are
     * then handed to ListAppender.appendList, whose result is returned. For example, username "u1"
     * and resendSmsToken true give text starting LoginAuthenticationInput{username='u1', and later
     * containing resendSmsToken=true.
     */
    @Override public String toString() {
        return ListAppender.appendList(new StringBuilder("LoginAuthenticationInput{username='").append(username)
                .append("', authCredentials=").append(authCredentials).append(", selectedWorkflowCredentialType=")
                .append(selectedWorkflowCredentialType).append(", avoidNonMandatoryCredentials=")
                .append(avoidNonMandatoryCredentials).append(", resendSmsToken=").append(resendSmsToken)
                .append(", extraParameters=").append(extraParameters)
                .append(", aliasAvailableCredentialsExtendedProperties="), aliasAvailableCredentialsExtendedProperties,
                '}');
    }
}

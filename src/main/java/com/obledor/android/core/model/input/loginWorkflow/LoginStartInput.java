/*
 * Holds the input for starting a login workflow: a flag for login with another user and an
 * optional list of alias extended properties, on top of the fields BaseInput keeps. Five
 * constructors cover combinations of base data and these two values, and toString prints both
 * fields.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import app.network.api.ListAppender;

import java.util.HashMap;
import java.util.List;

public class LoginStartInput extends BaseInput {

    /**
     * The field carries the "is" prefix, so the getter keeps that name while the setter drops it.
     */
    private boolean isLoginWithOtherUser;
    /**
     * Stays null unless a constructor that takes it or the setter assigns it.
     */
    private List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties;

    public LoginStartInput(Integer taskId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, boolean isLoginWithOtherUser) {
        super(taskId, extendedProperties, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    /**
     * The only constructor that sets both the base fields and the alias list.
     */
    public LoginStartInput(Integer taskId, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, boolean isLoginWithOtherUser, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        super(taskId, extendedProperties, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public LoginStartInput(HashMap<String, String> parameters, boolean isLoginWithOtherUser) {
        // Task id and extended properties reach BaseInput as null; only the parameters map is
        // kept.
        super(null, null, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    /**
     * Relies on BaseInput's no-argument constructor; the alias list stays null.
     */
    public LoginStartInput(boolean isLoginWithOtherUser) {
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    public LoginStartInput(boolean isLoginWithOtherUser, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.isLoginWithOtherUser = isLoginWithOtherUser;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public List<ExtendedProperty> getAliasAvailableCredentialsExtendedProperties() {
        return aliasAvailableCredentialsExtendedProperties;
    }

    public boolean isLoginWithOtherUser() {
        return isLoginWithOtherUser;
    }

    public void setAliasAvailableCredentialsExtendedProperties(List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public void setLoginWithOtherUser(boolean loginWithOtherUser) {
        isLoginWithOtherUser = loginWithOtherUser;
    }

    @Override
    public String toString() {
        // The flag is appended as true or false; the alias list and closing brace are passed to
        // ListAppender.appendList, whose result is returned.
        return ListAppender.appendList(new StringBuilder("LoginStartInput{isLoginWithOtherUser=").append(isLoginWithOtherUser)
                .append(", aliasAvailableCredentialsExtendedProperties="), aliasAvailableCredentialsExtendedProperties,
                '}');
    }
}

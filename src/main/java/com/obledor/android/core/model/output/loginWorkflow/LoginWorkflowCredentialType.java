/*
 * Mutable bean built with the empty constructor and filled through setters: credentialTypes stays
 * null until setCredentialTypes is called, and mandatory defaults to false.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;
import java.util.List;

/**
 * A set of credentials the user can log in with.
 */
public class LoginWorkflowCredentialType implements Serializable {

    private static final long serialVersionUID = -313909626733526804L;

    private List<CredentialType> credentialTypes;
    private boolean mandatory;

    public LoginWorkflowCredentialType() {
    }

    public List<CredentialType> getCredentialTypes() {
        return credentialTypes;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show here.
     */
    public void setCredentialTypes(List<CredentialType> credentialTypes) {
        this.credentialTypes = credentialTypes;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}

/*
 * Holds the registration step's result as three values set once in the constructor and read
 * through getters. Both flags are nullable Booleans, so a test like if (getRequiresActivation())
 * throws when the value is absent; Boolean.TRUE.equals is the null-safe test.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import java.io.Serializable;

/**
 * What the registration step asks for: activation, a new credential, or both.
 */
public class LoginRegistrationOutput implements Serializable {

    private static final long serialVersionUID = -2309339175055822396L;

    private String password;
    private Boolean requiresActivation;
    private Boolean requiresCredentialUpdate;

    public LoginRegistrationOutput(String password, Boolean requiresActivation, Boolean requiresCredentialUpdate) {
        this.password = password;
        this.requiresActivation = requiresActivation;
        this.requiresCredentialUpdate = requiresCredentialUpdate;
    }

    public String getPassword() {
        return password;
    }

    public Boolean getRequiresActivation() {
        return requiresActivation;
    }

    public Boolean getRequiresCredentialUpdate() {
        return requiresCredentialUpdate;
    }
}

/*
 * Serializable wrapper around a single CredentialType, set once in the constructor and exposed
 * through its getter; a null type is stored as given.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

/**
 * The credential the login screen offers first.
 */
public class DefaultBiometricLoginOutput implements Serializable {

    private CredentialType credentialType;

    public DefaultBiometricLoginOutput(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }
}

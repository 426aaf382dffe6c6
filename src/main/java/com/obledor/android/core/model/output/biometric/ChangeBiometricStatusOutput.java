/*
 * Result of switching a biometric credential on or off: whether it is now active, which
 * CredentialType it concerns, and a Base64 string carried with it. All values are set once in the
 * constructor and only read afterwards.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

/**
 * The state a biometric credential was left in.
 */
public class ChangeBiometricStatusOutput implements Serializable {

    private boolean active;
    /**
     * Stays as Base64 text, since nothing in this class decodes it.
     */
    private String base64Data;
    private CredentialType biometricType;

    public ChangeBiometricStatusOutput(boolean active, String base64Data, CredentialType biometricType) {
        this.active = active;
        this.base64Data = base64Data;
        this.biometricType = biometricType;
    }

    public boolean isActive() {
        return active;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }
}

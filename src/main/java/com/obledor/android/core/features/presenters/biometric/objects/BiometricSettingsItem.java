/*
 * Holds the per-credential biometric flags as plain mutable state. The constructor takes all four
 * values and enforces no rule between them. Each getter and setter reads or writes exactly one
 * field.
 */
package com.obledor.android.core.features.presenters.biometric.objects;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;

/**
 * The user's setting for one biometric credential: whether it is active, whether it is the default
 * login credential and whether it is locked after too many failed attempts.
 */
public class BiometricSettingsItem implements Serializable {

    /**
     * May be null, because neither the constructor nor the setter checks it. As a non-transient
     * field, its runtime type must be serializable, or serializing the item fails.
     */
    private CredentialType biometricType;
    /**
     * Also public, so it can be changed directly as well as through setActive, with the same
     * effect.
     */
    public boolean active;
    /**
     * Kept per item only, so nothing here stops two items from both being marked default.
     */
    private boolean isDefault;
    private boolean locked;

    /**
     * Stores all four arguments as given, without validation or copying.
     */
    public BiometricSettingsItem(CredentialType biometricType, boolean active, boolean isDefault, boolean locked) {
        this.biometricType = biometricType;
        this.active = active;
        this.isDefault = isDefault;
        this.locked = locked;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(CredentialType biometricType) {
        this.biometricType = biometricType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}

/*
 * Serializable holder that keeps one BiometricSettingsItem per CredentialType, so each credential
 * type has at most one entry.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The device's biometric settings, by credential type.
 */
public class BiometricSettingsItemMapOutput implements Serializable {

    private static final long serialVersionUID = 488671425278537420L;

    private HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap;

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map show through
     * getBiometricSettingsItemMap().
     */
    public BiometricSettingsItemMapOutput(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        this.biometricSettingsItemMap = biometricSettingsItemMap;
    }

    public HashMap<CredentialType, BiometricSettingsItem> getBiometricSettingsItemMap() {
        return biometricSettingsItemMap;
    }
}

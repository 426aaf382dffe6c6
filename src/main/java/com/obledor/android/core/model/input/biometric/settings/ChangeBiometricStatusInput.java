/*
 * Request data for changing a biometric credential's state, pairing the credential type with a
 * Base64 payload and the wanted action, beside the component tag and extended properties stored by
 * BaseInput.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class ChangeBiometricStatusInput extends BaseInput {

    private static final long serialVersionUID = -3958140624399199813L;

    private CredentialType biometricType;
    /**
     * Kept as the encoded text it arrives as; nothing here decodes or checks it.
     */
    private String base64Data;
    private BiometricStatusType biometricStatusType;

    public ChangeBiometricStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType, String base64Data, BiometricStatusType biometricStatusType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
        this.base64Data = base64Data;
        this.biometricStatusType = biometricStatusType;
    }

    /**
     * Actions a status change can ask for: turning the credential on, turning it off, or enrolling
     * it.
     */
    public enum BiometricStatusType {
        ACTIVATE,
        DEACTIVATE,
        ENROLL
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public BiometricStatusType getBiometricStatusType() {
        return biometricStatusType;
    }
}

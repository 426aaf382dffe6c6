/*
 * Request data for checking whether a given biometric credential type is permitted, carrying only
 * that type along with the component tag and extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class CheckBiometricPermissionInput extends BaseInput {

    private static final long serialVersionUID = -2239857863248884801L;

    private CredentialType biometricType;

    public CheckBiometricPermissionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType) {
        super(componentTag, extendedProperties);
        // Stored without a check, so a null type stays null.
        this.biometricType = biometricType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }
}

/*
 * Request data for registering a new biometric access code: a security key, the device identifier
 * and the credential type, with the component tag and extended properties held by BaseInput.
 */
package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RegisterNewBiometricAccessCodeInput extends BaseInput {

    private static final long serialVersionUID = 3591847670516241414L;

    private String securityKey;
    private String deviceId;
    private CredentialType credentialType;

    /**
     * All three values are stored without checks, and none can change after construction because
     * the class has no setters.
     */
    public RegisterNewBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String securityKey, String deviceId, CredentialType credentialType) {
        super(componentTag, extendedProperties);
        this.securityKey = securityKey;
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }
}

/*
 * Request payload naming a device and a credential type to delete, on top of the BaseInput fields.
 * Both constructors set the two values, and the second also forwards extra headers to BaseInput.
 */
package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteBiometricAccessCodeInput extends BaseInput {

    private String deviceId;
    /**
     * A primitive int, so it can never be null; it is always set by one of the constructors.
     */
    private int credentialType;

    public DeleteBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String deviceId, int credentialType) {
        // Uses the two-argument super constructor, which leaves customExtraHeaders null.
        super(componentTag, extendedProperties);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public DeleteBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders,
                                          String deviceId, int credentialType) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public int getCredentialType() {
        return credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCredentialType(int credentialType) {
        this.credentialType = credentialType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Prints deviceId and credentialType only, without the inherited componentTag, extended
     * properties or headers.
     */
    @Override
    public String toString() {
        return "DeleteBiometricAccessCodeInput{" +
                "deviceId='" + deviceId + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}

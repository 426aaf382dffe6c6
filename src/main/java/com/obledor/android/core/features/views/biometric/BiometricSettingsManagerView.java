/*
 * Declares the callbacks for three biometric-settings requests: reading the settings item map,
 * reading the default biometric login and setting a new default.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

/**
 * Screen contract of the BiometricSettingsManager requests; loading calls come from BaseView.
 */
public interface BiometricSettingsManagerView extends BaseView {

    void onGetBiometricSettingsItemMapFailed(String message, ErrorObj errorObj);

    void onGetDefaultBiometricFailed(String message, ErrorObj errorObj);

    /**
     * Setting a new default reports failure with a message and an ErrorObj, but reports success
     * with no argument at all.
     */
    void onSetNewDefaultBiometricFailed(String message, ErrorObj errorObj);

    void onSetNewDefaultBiometricSuccess();

    /**
     * The two read requests each return their own output type.
     */
    void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput biometricSettingsItemMapOutput);

    void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput defaultBiometricLoginOutput);
}

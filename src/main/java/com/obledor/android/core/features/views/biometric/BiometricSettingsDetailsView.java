/*
 * Declares what a biometric-settings detail screen is told: the outcome of changing a biometric
 * status and of checking mandatory permissions.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import java.util.List;

/**
 * Screen contract of the BiometricSettingsDetails requests; loading calls come from BaseView.
 */
public interface BiometricSettingsDetailsView extends BaseView {

    void onChangeBiometricStatusFailed(String headerMessage, ErrorObj errorObj);

    /**
     * Unlike the status-change failure, this failure also receives the list of invalid mandatory
     * permissions.
     */
    void onMandatoryPermissionsFailed(String headerMessage, ErrorObj errorObj, List<String> invalidMandatoryPermissionList);

    /**
     * Success carries only the CredentialType and no output object.
     */
    void onMandatoryPermissionsSuccess(CredentialType biometricType);

    void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput changeBiometricStatusOutput);
}

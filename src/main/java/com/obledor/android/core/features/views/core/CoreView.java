/*
 * Declares the startup callbacks a core screen receives: denied mandatory permissions with the
 * permission list, boolean results of the debuggable, emulator, installer and signature checks,
 * and notice that initialisation succeeded.
 */
package com.obledor.android.core.features.views.core;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import java.util.List;

/**
 * Screen contract of the Core requests; loading calls come from BaseView.
 */
public interface CoreView extends BaseView {

    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permission);

    void debuggableState(boolean isDebuggable);

    void emulatorDetectionState(boolean isEmulator);

    void appPackageInstallerState(boolean isValidStore);

    void appSignatureState(boolean hasValidSignature);

    void initCoreSuccess();
}

/*
 * Declares the callbacks the multi-step login screen must handle besides loading: a failed login,
 * a successful login with its ResponseLogin, or a mandatory-permissions failure.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;

import java.util.List;

/**
 * Screen contract of the MultiStepLogin requests; loading calls come from BaseView.
 */
public interface MultiStepLoginView extends BaseView {

    void onLoginFailed(String loginError, ErrorObj error);

    void onLoginSuccess(ResponseLogin response);

    /**
     * Carries a display message and the ErrorObj together with the list of permission names still
     * not granted.
     */
    void onMandatoryPermissionsFailed(String deniedRationaleMessage, ErrorObj error, List<String> mandatoryPermissionsNotGranted);
}

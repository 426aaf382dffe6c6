/*
 * Declares the first password-recovery screen's callbacks: fetching identity keys and validating
 * the recovering user, each with one Success and one Failed method. A separate failure reports
 * mandatory permissions that were denied, as a list of names.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import java.util.List;

/**
 * Screen contract of the PasswordRecoveryStep1 requests; loading calls come from BaseView.
 */
public interface PasswordRecoveryStep1View extends BaseView {

    void onGetIdentityKeysFailed(String errorMessage, ErrorObj errorObj);

    void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys);

    void onValidateRecoverUserFailed(String errorMessage, ErrorObj errorObj);

    void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser);

    /**
     * The only callback with three arguments: besides the message and ErrorObj, it lists the
     * permission names that were denied.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> deniedPermissions);
}

/*
 * Lists the callbacks a screen receives across password recovery: fetching identity keys,
 * validating the user, validating recovery questions, sending a recovery token, recovering the
 * password, and a mandatory-permissions failure. Each failure takes a message and an ErrorObj;
 * each success takes that request's result.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import java.util.List;

/**
 * Screen contract of the PasswordRecovery requests; loading calls come from BaseView.
 */
public interface PasswordRecoveryView extends BaseView {

    void onRecoverPasswordFailed(String error, ErrorObj errorObj);

    void onValidateRecoverQuestionsFailed(String error, ErrorObj errorObj);

    void onValidateRecoverUserFailed(String error, ErrorObj errorObj);

    /**
     * The only failure with extra data: the names of missing mandatory permissions, as strings.
     */
    void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions);

    void onGetIdentityKeysFailed(String error, ErrorObj errorObj);

    void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys);

    void onGetSendRecoverTokenFailed(String error, ErrorObj errorObj);

    void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery responseOtpTokenPasswordRecovery);

    void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput);

    /**
     * Boxed, so an implementation has to handle null before reading it as a primitive.
     */
    void onValidateRecoverQuestionsSuccess(Boolean validRecoverQuestionsUser);

    void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser);
}

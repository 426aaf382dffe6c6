/*
 * Declares the callbacks of the security-question validation screen beyond loading: a failed
 * check, a confirmed check with a ResponseGenericConfirmation, and a mandatory-permissions failure
 * with a list of strings.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import java.util.List;

/**
 * Screen contract of the ValidateSecurityQuestion requests; loading calls come from BaseView.
 */
public interface ValidateSecurityQuestionView extends BaseView {

    void onCheckValidateSecurityQuestionFailed(String message, ErrorObj errorObj);

    void onMandatoryPermissionsFailed(String missingPermission, ErrorObj errorObj, List<String> mandatoryPermissions);

    void onCheckValidateSecurityQuestionSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}

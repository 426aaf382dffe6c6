/*
 * Declares the callbacks of the login-questions screen beyond loading: a failed fetch with a
 * message and ErrorObj, a successful fetch with its response, and a mandatory-permissions failure
 * that also lists the missing permissions.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import java.util.List;

/**
 * Screen contract of the UserLoginQuestions requests; loading calls come from BaseView.
 */
public interface UserLoginQuestionsView extends BaseView {

    void onGetUserLoginQuestionsFailed(String error, ErrorObj errorObj);

    void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> missingMandatoryPermissions);

    void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions);
}

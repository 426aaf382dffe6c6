/*
 * Declares two requests, defining security questions and fetching their question group. Each is
 * answered by one Success or one Failed callback; failures carry a message and an ErrorObj, and
 * defining reports only a boolean.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

/**
 * Screen contract of the SecurityQuestionsNoCredentials requests; loading calls come from BaseView.
 */
public interface SecurityQuestionsNoCredentialsView extends BaseView {

    void onDefineSecurityQuestionsFailed(String message, ErrorObj err);

    void onGetSecurityQuestionsGroupFailed(String message, ErrorObj err);

    void onDefineSecurityQuestionsSuccess(boolean value);

    void onGetSecurityQuestionsGroupSuccess(ResponseRecoverQuestionGroup responseRecoverQuestionGroup);
}

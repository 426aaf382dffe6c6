/*
 * Declares two requests, defining recover questions and fetching the question group, each answered
 * by one Success or one Failed callback. Failures carry a message and an ErrorObj, and defining
 * returns a boolean.
 */
package com.obledor.android.core.features.views.passwordRecovery.defineQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

/**
 * Screen contract of the SecurityQuestions requests; loading calls come from BaseView.
 */
public interface SecurityQuestionsView extends BaseView {

    void onDefineRecoverQuestionsFailed(String message, ErrorObj err);

    void onGetRecoverQuestionsGroupFailed(String message, ErrorObj err);

    void onDefineRecoverQuestionsSuccess(boolean value);

    void onGetRecoverQuestionsGroupSuccess(ResponseRecoverQuestionGroup responseRecoverQuestionGroup);
}

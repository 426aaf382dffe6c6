/*
 * Declares the outcomes of two security-question requests. Loading a recover-question group yields
 * a RecoverQuestionGroupOutput or a message with an ErrorObj, and defining the questions yields a
 * DefineSecurityQuestionsOutput or a message with an ErrorObj.
 */
package com.obledor.android.core.features.views.defineSecurityQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;

/**
 * Screen contract of the DefineSecurityQuestions requests; loading calls come from BaseView.
 */
public interface DefineSecurityQuestionsView extends BaseView {

    void onDefineRecoverQuestionsFailed(String message, ErrorObj errorObj);

    void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput defineSecurityQuestionsOutput);

    void onGetRecoverQuestionsGroupFailed(String message, ErrorObj errorObj);

    void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput recoverQuestionGroupOutput);
}

/*
 * Declares the two outcomes a screen receives when recovery questions are validated: a message
 * plus ErrorObj on failure, a Boolean on success.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Screen contract of the PasswordRecoveryStep2 requests; loading calls come from BaseView.
 */
public interface PasswordRecoveryStep2View extends BaseView {

    void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj);

    void onValidateRecoverQuestionsSuccess(Boolean result);
}

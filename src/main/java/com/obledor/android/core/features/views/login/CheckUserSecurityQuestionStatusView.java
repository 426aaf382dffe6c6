/*
 * Declares the two outcomes of the security question status check that a presenter reports to its
 * screen. Loading calls come from BaseView, and once-per-call delivery comes from the generated
 * state class.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

/**
 * Screen contract of the CheckUserSecurityQuestionStatus requests; loading calls come from BaseView.
 */
public interface CheckUserSecurityQuestionStatusView extends BaseView {

    void onCheckUserSecurityQuestionStatusFailed(String message, ErrorObj error);

    void onCheckUserSecurityQuestionStatusSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}

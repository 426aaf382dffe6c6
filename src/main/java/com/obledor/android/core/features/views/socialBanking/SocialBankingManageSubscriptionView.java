/*
 * Declares the callbacks a screen gets for activating and deactivating a subscription. Each action
 * has a success callback carrying a GenericResultOutput and a failure callback carrying a message
 * and an ErrorObj. SocialBankingManageSubscriptionView$$State implements it to queue and relay
 * these calls.
 */
package com.obledor.android.core.features.views.socialBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericResultOutput;

/**
 * Screen contract of the SocialBankingManageSubscription requests; loading calls come from BaseView.
 */
public interface SocialBankingManageSubscriptionView extends BaseView {

    void onSocialBankingActivationFailed(String message, ErrorObj e);

    void onSocialBankingActivationSuccess(GenericResultOutput genericResultOutput);

    void onSocialBankingDeactivationFailed(String serviceErrorMessage, ErrorObj errorObj);

    void onSocialBankingDeactivationSuccess(GenericResultOutput genericResultOutput);
}

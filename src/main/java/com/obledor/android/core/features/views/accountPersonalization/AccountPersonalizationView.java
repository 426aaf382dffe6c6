/*
 * Declares what the account personalization request reports back to the screen: a
 * ResponseAccountPersonalization on success, or a request id plus ErrorObj on failure.
 */
package com.obledor.android.core.features.views.accountPersonalization;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

/**
 * Screen contract of the AccountPersonalization requests; loading calls come from BaseView.
 */
public interface AccountPersonalizationView extends BaseView {

    void onAccountPersonalizationSuccess(ResponseAccountPersonalization responseAccountPersonalization);

    void onAccountPersonalizationFailed(String requestId, ErrorObj errorObj);
}

package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;

/**
 * Screen contract of the OpenBankingConsentDetailList requests; loading calls come from BaseView.
 */
public interface OpenBankingConsentDetailListView extends BaseView {

    void onGetUserConsentDetailListFailed(String message, ErrorObj errorObj);

    void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput output);
}

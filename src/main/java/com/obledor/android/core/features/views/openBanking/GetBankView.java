/*
 * Declares the callbacks for two requests, one bank and the bank list. Each request has a failure
 * method that takes a message and an ErrorObj, and a success method that takes that request's
 * output.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;

/**
 * Screen contract of the GetBank requests; loading calls come from BaseView.
 */
public interface GetBankView extends BaseView {

    void onGetBankFailed(String message, ErrorObj errorObj);

    void onGetBanksFailed(String message, ErrorObj errorObj);

    void onGetBankSuccess(GetBankOutput output);

    void onGetBanksSuccess(GetBanksOutput output);
}

/*
 * Declares the callbacks a screen gets for three bank connection requests (consent status, the
 * open banking URL and inserting a user consent), each with a failure and a success form, plus the
 * inherited loading calls.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;

/**
 * Screen contract of the ConnectToBank requests; loading calls come from BaseView.
 */
public interface ConnectToBankView extends BaseView {

    /**
     * The three failure callbacks share one shape: a text message plus an ErrorObj.
     */
    void onGetConsentStatusFailed(String message, ErrorObj errorObj);

    void onInsertUserConsentFailed(String message, ErrorObj errorObj);

    void onGetUrlOpenBankingFailed(String message, ErrorObj errorObj);

    void onGetConsentStatusSuccess(GetConsentStatusOutput checkStatusOutput);

    /**
     * The parameter is named checkStatusOutput, though its type is GetUrlOpenBankingOutput.
     */
    void onGetUrlOpenBankingSuccess(GetUrlOpenBankingOutput checkStatusOutput);

    void onInsertUserConsentSuccess(GenericOutput output);
}

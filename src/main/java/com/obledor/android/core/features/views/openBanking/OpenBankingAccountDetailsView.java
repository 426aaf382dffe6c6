/*
 * Declares what is reported for two requests on a consent account, the transaction list and the
 * details of one transaction. A failure brings a message with an ErrorObj, and a success brings
 * the matching output.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;

/**
 * Screen contract of the OpenBankingAccountDetails requests; loading calls come from BaseView.
 */
public interface OpenBankingAccountDetailsView extends BaseView {

    /**
     * The two failure methods have the same parameters but are separate methods, so an
     * implementation can tell which request failed.
     */
    void onGetConsentAccountTransactionDetailsFailed(String message, ErrorObj errorObj);

    void onGetConsentAccountTransactionsFailed(String message, ErrorObj errorObj);

    void onGetConsentAccountTransactionDetailsSuccess(GetConsentAccountTransactionDetailsOutput output);

    void onGetConsentAccountTransactionsSuccess(GetConsentAccountTransactionsOutput output);
}

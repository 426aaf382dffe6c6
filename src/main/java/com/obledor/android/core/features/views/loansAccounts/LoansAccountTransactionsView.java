/*
 * Declares the callbacks a screen gets when loading a loan account's transactions finishes, one
 * for failure and one for success.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

/**
 * Screen contract of the LoansAccountTransactions requests; loading calls come from BaseView.
 */
public interface LoansAccountTransactionsView extends BaseView {

    /**
     * Failure hands over a message string with the ErrorObj from the request.
     */
    void onLoansAccountTransactionsFailed(String message, ErrorObj errorObj);

    /**
     * Success hands over the whole ResponseGenericTransactions.
     */
    void onLoansAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);
}

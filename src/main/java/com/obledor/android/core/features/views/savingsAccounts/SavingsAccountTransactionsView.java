/*
 * Declares the two outcomes of a savings-account transactions request that a screen must handle:
 * failure with a message and error object, or success with a ResponseGenericTransactions.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

/**
 * Screen contract of the SavingsAccountTransactions requests; loading calls come from BaseView.
 */
public interface SavingsAccountTransactionsView extends BaseView {

    void onGetSavingsAccountTransactionsFailed(String message, ErrorObj errorObj);

    void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);
}

/*
 * Declares the two outcome callbacks of a current-account transactions request. The failure
 * callback carries an error message with its ErrorObj, and the success callback carries the
 * ResponseGenericTransactions result.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

/**
 * Screen contract of the CurrentAccountsTransactions requests; loading calls come from BaseView.
 */
public interface CurrentAccountsTransactionsView extends BaseView {

    void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error);

    void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response);
}

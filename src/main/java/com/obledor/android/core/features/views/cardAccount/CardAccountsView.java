/*
 * Declares what a card accounts screen receives for two separate requests, card account
 * transactions and card details: each has a success carrying its response and a failure carrying a
 * message and ErrorObj, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

/**
 * Screen contract of the CardAccounts requests; loading calls come from BaseView.
 */
public interface CardAccountsView extends BaseView {

    void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);

    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail);
}

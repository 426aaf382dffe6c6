/*
 * Declares the two outcomes of loading card transactions for a screen: a ResponseCardTransactions
 * on success or a message with ErrorObj on failure, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.cardTransactions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

/**
 * Screen contract of the CardTransactions requests; loading calls come from BaseView.
 */
public interface CardTransactionsView extends BaseView {

    void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardTransactionsSuccess(ResponseCardTransactions responseCardTransactions);
}

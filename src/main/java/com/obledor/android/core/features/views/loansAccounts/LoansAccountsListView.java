/*
 * Declares the callbacks for the result of loading the loan accounts list.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

/**
 * Screen contract of the LoansAccountsList requests; loading calls come from BaseView.
 */
public interface LoansAccountsListView extends BaseView {

    /**
     * Failure passes a message string with the ErrorObj from the request.
     */
    void onGetLoansAccountsFailed(String message, ErrorObj errorObj);

    /**
     * Success passes the accounts as ResponseGenericAccounts.
     */
    void onGetLoansAccountsSuccess(ResponseGenericAccounts responseGenericAccounts);
}

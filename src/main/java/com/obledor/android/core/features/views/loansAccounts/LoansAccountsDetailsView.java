/*
 * Declares the two results of a loan account details request that a screen must handle.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

/**
 * Screen contract of the LoansAccountsDetails requests; loading calls come from BaseView.
 */
public interface LoansAccountsDetailsView extends BaseView {

    /**
     * Failure passes a message with the ErrorObj, here named error.
     */
    void onGetLoansAccountDetailsFailed(String message, ErrorObj error);

    /**
     * Success passes the ResponseLoansAccountDetails as received.
     */
    void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails loansAccountDetails);
}

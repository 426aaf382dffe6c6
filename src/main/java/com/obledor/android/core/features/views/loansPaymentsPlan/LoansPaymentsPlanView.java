/*
 * Declares the two outcomes of a loan payments plan request that a screen must handle.
 */
package com.obledor.android.core.features.views.loansPaymentsPlan;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

/**
 * Screen contract of the LoansPaymentsPlan requests; loading calls come from BaseView.
 */
public interface LoansPaymentsPlanView extends BaseView {

    /**
     * Failure passes a message with the ErrorObj, named error here.
     */
    void onGetLoansPaymentsPlanFailed(String message, ErrorObj error);

    /**
     * Success passes the ResponsePaymentsPlan as received.
     */
    void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan responsePaymentsPlan);
}

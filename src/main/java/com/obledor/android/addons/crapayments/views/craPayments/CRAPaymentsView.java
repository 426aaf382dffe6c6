/*
 * Declares the callbacks the CRA payments screen gets for each request type: a success method
 * taking a CRAPaymentsResponse, paired with a failure method taking a message and an ErrorObj.
 * showLoading and hideLoading come through BaseView.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRAPaymentsView extends BaseView {

    void onEBMKCRAAmountOwingRemittanceSuccess(CRAPaymentsResponse response);

    void onEBMKCRAAmountOwingRemittanceFailed(String message, ErrorObj error);

    void onEBMKCRA160RemittanceAddSuccess(CRAPaymentsResponse response);

    void onEBMKCRA160RemittanceAddFailed(String message, ErrorObj error);

    void onEBMKCRAAmountOwingRC159CorporateSuccess(CRAPaymentsResponse response);

    /**
     * The only failure callback without the EBMK prefix; implementers and the state class must use
     * this exact name.
     */
    void onCRAAmountOwingRC159CorporateFailed(String message, ErrorObj error);

    void onEBMKCRA160CorpSuccess(CRAPaymentsResponse response);

    void onEBMKCRA160CorpFailed(String message, ErrorObj error);

    void onEBMKCRAPaymentFilingRemittanceSuccess(CRAPaymentsResponse response);

    void onEBMKCRAPaymentFilingRemittanceFailed(String message, ErrorObj error);

    void onEBMKCRAPaymentFilingResponseSuccess(CRAPaymentsResponse response);

    void onEBMKCRAPaymentFilingResponseFailed(String message, ErrorObj error);

    void onEBMKCRAPayrollSourceDeductionSuccess(CRAPaymentsResponse response);

    void onEBMKCRAPayrollSourceDeductionFailed(String message, ErrorObj error);

}

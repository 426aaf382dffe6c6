/*
 * Declares the callbacks the update screen receives: a success and a failure method for each of
 * seven edit operations. Success methods take a CRAPaymentsUpdateResponse, and failure methods
 * take a message and an ErrorObj. The loading methods come from BaseView.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsUpdateResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * CRAPaymentsUpdateView$$State implements every method declared here, so any method added here
 * must also be implemented there.
 */
public interface CRAPaymentsUpdateView extends BaseView {
    void onEBMKCRA160CorpEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRA160CorpEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRA160RemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRA160RemittanceEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRAPayrollSourceDeductionEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRAPayrollSourceDeductionEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRAPaymentFilingRemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRAPaymentFilingRemittanceEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRAPaymentFilingResponseEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRAPaymentFilingResponseEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRAAmountOwingRemittanceEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    void onEBMKCRAAmountOwingRemittanceEditFailed(String message, ErrorObj errorObj);

    void onEBMKCRAAmountOwingRC159CorporateEditSuccess(CRAPaymentsUpdateResponse craPaymentsUpdateResponse);

    /**
     * Unlike the other failure callbacks, this name has no EBMK prefix, and the state class
     * overrides it under this exact name.
     */
    void onCRAAmountOwingRC159CorporateEditFailed(String message, ErrorObj errorObj);
}

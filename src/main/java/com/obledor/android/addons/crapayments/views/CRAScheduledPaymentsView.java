/*
 * Declares the results a caller can push to the scheduled-payments screen: list, delete and detail
 * outcomes, each as a success and failure pair. The GST/HST 34 type has its own delete and detail
 * pairs, and the loading calls come in through BaseView.
 */
package com.obledor.android.addons.crapayments.views;

import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAPaymentGstHst34FileAndPayDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDeleteResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsDetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsGSTHST34DetailResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRAScheduledPaymentsView extends BaseView {

    void onGetListScheduledPaymentSuccess(EBMKCRAScheduledPaymentsListResponse response);

    /**
     * Every failure callback takes a message string plus an ErrorObj, and neither is checked for
     * null by the view state.
     */
    void onGetListScheduledPaymentFailed(String error, ErrorObj errorObj);

    void onDeleteScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDeleteResponse response);

    void onDeleteScheduledPaymentFailed(String error, ErrorObj errorObj);

    void onGetDetailsScheduledPaymentSuccess(EBMKCRAScheduledPaymentsDetailResponse response);

    void onGetDetailsScheduledPaymentFailed(String error, ErrorObj errorObj);

    /**
     * Uses the GST/HST 34 file-and-pay delete response, not the regular delete response.
     */
    void onDeleteScheduledGSTHST34PaymentSuccess(EBMKCRAPaymentGstHst34FileAndPayDeleteResponse response);

    void onDeleteScheduledGSTHST34PaymentFailed(String error, ErrorObj errorObj);

    void onGetDetailsGSTHST34ScheduledPaymentSuccess(EBMKCRAScheduledPaymentsGSTHST34DetailResponse response);

    void onGetDetailsGSTHST34ScheduledPaymentFailed(String error, ErrorObj errorObj);
}

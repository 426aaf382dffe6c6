/*
 * Declares the success callback, which takes the file-and-pay response, and the failure callback,
 * which takes a message and an ErrorObj; showLoading and hideLoading are inherited from BaseView.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EBMKCRAPaymentGstHst34FileAndPayView extends BaseView {

    void onEBMKCRAPaymentGstHst34FileAndPaySuccess(EBMKCRAPaymentGstHst34FileAndPayResponse eBMKCRAPaymentsGstHst34FileAndPayResponse);

    void onEBMKCRAPaymentGstHst34FileAndPayFailed(String errorMessage, ErrorObj errorObj);

}

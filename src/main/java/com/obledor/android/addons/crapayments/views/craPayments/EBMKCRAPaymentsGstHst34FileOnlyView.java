/*
 * Declares the file-only view's success callback, which takes the file-only response, and its
 * failure callback, which takes a message and an ErrorObj; loading calls come from BaseView.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileOnlyResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EBMKCRAPaymentsGstHst34FileOnlyView extends BaseView {

    void onEBMKCRAPaymentGstHst34FileOnlySuccess(EBMKCRAPaymentGstHst34FileOnlyResponse eBMKCRAPaymentsGstHst34FileOnlyResponse);

    void onEBMKCRAPaymentGstHst34FileOnlyFailed(String errorMessage, ErrorObj errorObj);

}

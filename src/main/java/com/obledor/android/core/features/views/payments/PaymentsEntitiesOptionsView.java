/*
 * Declares the two results a screen gets from the payment entities options request: a message with
 * an ErrorObj on failure, the ResponsePaymentEntitiesOptions on success.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

/**
 * Screen contract of the PaymentsEntitiesOptions requests; loading calls come from BaseView.
 */
public interface PaymentsEntitiesOptionsView extends BaseView {

    void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);
}

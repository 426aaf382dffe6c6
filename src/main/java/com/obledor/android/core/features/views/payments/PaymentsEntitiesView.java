/*
 * Declares the two results of a payment entities request: a failure, with a message and an error
 * object, or a success, with a ResponsePaymentEntities.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

/**
 * Screen contract of the PaymentsEntities requests; loading calls come from BaseView.
 */
public interface PaymentsEntitiesView extends BaseView {

    void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);
}

/*
 * Declares the two results a screen gets from a payment entity products request: a failure, with a
 * message and an error object, or a success, with a ResponsePaymentEntitiesProducts.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

/**
 * Screen contract of the PaymentsEntitiesProducts requests; loading calls come from BaseView.
 */
public interface PaymentsEntitiesProductsView extends BaseView {

    void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj);

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts);
}

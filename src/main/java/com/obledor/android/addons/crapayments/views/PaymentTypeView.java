/*
 * Receives the outcome of loading the list of payment types, as a success or failure pair, plus
 * the loading calls from BaseView.
 */
package com.obledor.android.addons.crapayments.views;

import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface PaymentTypeView extends BaseView {
    void onGetListPaymentTypesSuccess(EBMKCRAPaymentsTypesResponse response);

    void onGetListPaymentTypesFailed(String error, ErrorObj errorObj);
}

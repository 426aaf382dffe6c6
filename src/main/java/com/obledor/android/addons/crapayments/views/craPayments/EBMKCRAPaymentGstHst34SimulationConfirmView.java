/*
 * Declares what a simulation confirm view must handle beyond BaseView's loading calls: a success
 * callback taking the confirm response and a failure callback taking a message and an ErrorObj.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34SimulationConfirmResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EBMKCRAPaymentGstHst34SimulationConfirmView extends BaseView {

    void onEBMKCRAPaymentGstHst34SimulationConfirmSuccess(EBMKCRAPaymentGstHst34SimulationConfirmResponse eBMKCRAPaymentsGstHst34SimulationConfirmResponse);

    void onEBMKCRAPaymentGstHst34SimulationConfirmFailed(String errorMessage, ErrorObj errorObj);

}

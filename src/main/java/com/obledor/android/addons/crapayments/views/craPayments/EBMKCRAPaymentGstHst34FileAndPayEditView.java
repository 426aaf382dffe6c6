/*
 * Declares the callbacks this screen's view must handle beyond BaseView, which supplies
 * showLoading and hideLoading: one takes the edit response, the other a message string with an
 * ErrorObj.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRAPaymentGstHst34FileAndPayEditResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EBMKCRAPaymentGstHst34FileAndPayEditView extends BaseView {

    void onEBMKCRAPaymentGstHst34FileAndPayEditSuccess(EBMKCRAPaymentGstHst34FileAndPayEditResponse eBMKCRAPaymentsGstHst34FileAndPayResponse);

    void onEBMKCRAPaymentGstHst34FileAndPayEditFailed(String errorMessage, ErrorObj errorObj);

}

/*
 * Contract for a screen that receives the outcome of an edit request: an ETransfersResponse
 * wrapped in ResponseObjectResult on success, or a message and error object on failure.
 * showLoading and hideLoading come from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransferEditRequestView extends BaseView {
    void onETransferEditRequestSuccess(ResponseObjectResult<ETransfersResponse> response);

    void onETransferEditRequestFailed(String message, ErrorObj error);
}

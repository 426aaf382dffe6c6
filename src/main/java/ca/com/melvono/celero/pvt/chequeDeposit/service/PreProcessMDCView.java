package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks of the cheque image pre-process request.
 */
public interface PreProcessMDCView extends BaseView {

    void onPostPreProcessMDCSuccess(ResponseObjectResult<PreProcessMDCResponse> response);

    void onPostPreProcessMDCFailed(String message, ErrorObj errorObj);
}

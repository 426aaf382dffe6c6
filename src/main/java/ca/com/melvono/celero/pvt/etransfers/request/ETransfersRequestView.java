/*
 * Declares the two callbacks a view receives when an e-transfer request fails or succeeds;
 * showLoading and hideLoading come from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransfersRequestView extends BaseView {
    void onETransfersRequestFailed(String message, ErrorObj errorObj);

    void onETransfersRequestSuccess(ResponseObjectResult<ETransfersResponse> eTransfersResponseResponseObjectResult);
}

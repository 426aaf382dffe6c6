/*
 * Callbacks for the send-money screen: one takes the transfer response wrapped in
 * ResponseObjectResult, the other a failure message with its ErrorObj.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.request.ETransfersResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface SendMoneyView extends BaseView {
    void onSendMoneySuccess(ResponseObjectResult<ETransfersResponse> responseObjectResult);

    void onSendMoneyFailed(String message, ErrorObj errorObj);
}

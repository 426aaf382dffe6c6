package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Callbacks for the incoming e-transfer screen: one pair for fetching the transfer and one pair
 * for answering its security question.
 */
public interface IncomingETransferView extends BaseView {
    void onAuthorizeETransferSuccess(ResponseObjectResultDefault authorizeETransferResult);

    void onAuthorizeEtransferFailed(String errorMessage, ErrorObj errorObj);

    void onReceiveEtransferFailed(String errorMessage, ErrorObj errorObj);

    void onReceiveEtransferSuccess(ReceiveETransferResult receiveETransferResult);

}

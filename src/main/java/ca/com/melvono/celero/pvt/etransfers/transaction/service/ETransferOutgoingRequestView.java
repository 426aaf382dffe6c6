/*
 * Contract for a screen that receives the outgoing request lookup: a message and error object on
 * failure, or the full output on success.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransferOutgoingRequestView extends BaseView {

    void onETransferOutgoingRequestFailed(String errorMessage, ErrorObj errorObj);

    void onETransferOutgoingRequestSuccess(ETransferOutgoingRequestOutput response);
}

/*
 * Declares the four outcomes the accept and decline requests report back, on top of BaseView's
 * loading calls; the view state implements each one and queues it for views that are not attached
 * yet.
 */
package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks of the accept and decline requests of an incoming e-Transfer.
 */
public interface ETransfersAcceptDeclineView extends BaseView {

    void onAcceptEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onAcceptEtransferFailed(String message, ErrorObj errorObj);

    void onDeclineEtransferSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onDeclineEtransferFailed(String message, ErrorObj errorObj);
}

/*
 * Declares the callbacks a scheduled-orders screen receives: a success and a failure result for
 * loading the list, for cancelling orders and for loading one order's detail, with each failure
 * carrying a message and an error object.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

/**
 * Presenters reach these methods through the state class, which queues each call until a view is
 * attached.
 */
public interface ScheduledOrdersView extends BaseView {
    void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseScheduledTransactions);

    void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj);

    void onCancelScheduledOrdersSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onCancelScheduledOrdersFailed(String errorMessage, ErrorObj errorObj);

    void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput);

    void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj);

}

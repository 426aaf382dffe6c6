/*
 * Declares the callbacks a screen receives for three scheduled-order requests: fetching the list,
 * fetching one detail and cancelling. Each request has a failure callback taking a message and an
 * ErrorObj, and a success callback taking the result object.
 */
package com.obledor.android.core.features.views.scheduled;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

/**
 * Screen contract of the ScheduledOrders requests; loading calls come from BaseView.
 */
public interface ScheduledOrdersView extends BaseView {

    void onCancelScheduledOrdersFailed(String message, ErrorObj errorObj);

    void onGetScheduledOrdersFailed(String message, ErrorObj errorObj);

    void onGetScheduledOrdersDetailFailed(String message, ErrorObj errorObj);

    void onCancelScheduledOrdersSuccess(ResponseCancelScheduledOrders responseCancelScheduledOrders);

    /**
     * This success callback takes a ScheduledOrdersDetailOutput from the output package, not a
     * network response object like the other two success callbacks.
     */
    void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput scheduledOrdersDetailOutput);

    void onGetScheduledOrdersSuccess(ResponseScheduledTransactions responseScheduledTransactions);
}

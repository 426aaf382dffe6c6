/*
 * Callbacks the transfer presenter uses to report a result, in addition to the loading calls
 * inherited from BaseView.
 */
package ca.com.melvono.celero.pvt.transfers.transferFunds;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface TransferFundsView extends BaseView
{
    /**
     * Delivered once and never replayed when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onTransferFundsSuccess(ResponseObjectResultCredentials response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onTransferFundsFailed(String errorMessage, ErrorObj errorObj);
}

/*
 * Callbacks a screen implements to learn whether a cancellation went through: the default result
 * wrapper on success, or the error text and ErrorObj on failure.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransferCancelView extends BaseView {

    void onPutETransferCancelSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onPutETransferCancelFailed(String exceptionMessage, ErrorObj errorObj);
}

/*
 * Contract for a screen that receives the renotify outcome: a ResponseObjectResultDefault on
 * success, or a message and error object on failure.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ETransferRenotifyView extends BaseView {
    void onPostETransferRenotifyFailed(String message, ErrorObj error);

    void onPostETransferRenotifySuccess(ResponseObjectResultDefault response);
}

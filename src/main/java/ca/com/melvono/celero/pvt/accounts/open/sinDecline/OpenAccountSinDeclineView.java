/*
 * Declares the screen callbacks the sin-decline presenter drives: the result body on success, or
 * the message and error object on failure, with loading calls inherited through BaseView.
 */
package ca.com.melvono.celero.pvt.accounts.open.sinDecline;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface OpenAccountSinDeclineView extends BaseView {

    void onGetSinDeclineItemsSuccess(ResponseObjectResultDefault openAccountSinDeclineResult);

    void onGetSinDeclineItemsSuccessFailed(String message, ErrorObj errorOb);
}

/*
 * Callbacks the add-auto-deposit screen receives from its presenter on top of BaseView's loading
 * calls. On success it gets the server result, and on failure it gets a message and an ErrorObj.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface AddAutoDepositView extends BaseView {
    void onAddAutoDepositSuccess(ResponseObjectResultDefault response);
    void onAddAutoDepositFailed(String errorMessage, ErrorObj errorObj);
}

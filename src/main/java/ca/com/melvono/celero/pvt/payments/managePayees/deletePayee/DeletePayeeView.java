/*
 * The callbacks the presenter sends to DeletePayeeManager: loading from BaseView, plus the success
 * or failure of a payee deletion.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

interface DeletePayeeView extends BaseView {

    void onDeleteSuccess(ResponseObjectResultCredentials responseObjectResultCredentials);

    void onDeleteFailed(String message, ErrorObj error);
}

/*
 * Declares the two outcomes of adding a payee member on top of BaseView: a credentials response on
 * success, or a message with an ErrorObj on failure.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface AddPayeeMemberView extends BaseView {
    void onAddPayeeMemberSuccess(ResponseObjectResultCredentials response);

    void onAddPayeeMemberFailed(String errorMessage, ErrorObj errorObj);
}

/*
 * Declares how a screen learns the outcome of delegate registration: a default response on
 * success, or an error message with its error object on failure.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface RegisterDelegateView extends BaseView {

    void onRegisterDelegateSuccess(ResponseObjectResultDefault response);

    void onRegisterDelegateFailed(String errorMsg, ErrorObj errorObj);

}

/*
 * Declares the registration screen's success and failure callbacks on top of BaseView's loading
 * methods, which RegisterView$$State also implements.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.register;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface RegisterView extends BaseView {

    void onRegisterSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onRegisterFailed(String errorMessage, ErrorObj errorObj);
}

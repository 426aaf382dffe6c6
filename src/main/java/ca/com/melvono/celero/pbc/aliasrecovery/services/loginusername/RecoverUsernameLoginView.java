/*
 * Declares what the login step of username recovery must handle: besides BaseView's loading calls,
 * one method for a reply body and one for a failure carrying a message and a possibly null error
 * object.
 */
package ca.com.melvono.celero.pbc.aliasrecovery.services.loginusername;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface RecoverUsernameLoginView extends BaseView {

    void onRecoverUsernameLoginSuccess(ResponseObjectResultDefault response);

    void onRecoverUsernameLoginFailed(String errorMessage, ErrorObj errorObj);

}

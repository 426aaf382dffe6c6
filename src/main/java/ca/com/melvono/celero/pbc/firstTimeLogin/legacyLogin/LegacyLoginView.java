/*
 * Declares the legacy login screen's callbacks for success, failure and a general error. The
 * loading methods come from BaseView, since LegacyLoginView$$State overrides showLoading and
 * hideLoading.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface LegacyLoginView extends BaseView {

    void onLegacyLoginSuccess(ResponseObjectResultDefault responseObjectResultDefault);

    void onLegacyLoginFailed(String errorMessage, ErrorObj errorObj);

    void showError(String error, ErrorObj errorObj);
}

/*
 * Callbacks the register-external-alerts screen implements: a failure with a message and error
 * object, or success with the response. The showLoading and hideLoading calls used by the view
 * state come from BaseView.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface RegisterExternalAlertsView extends BaseView {
    void onRegisterExternalAlertFailed(String str, ErrorObj errorObj);

    void onRegisterExternalAlertSuccess(ResponseObjectResultDefault responseObjectResultDefault);
}

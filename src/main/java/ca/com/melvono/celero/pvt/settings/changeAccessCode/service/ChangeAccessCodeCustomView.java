/*
 * Declares the screen callbacks for the access code change result. It adds success and failure
 * methods to the loading methods that the view state overrides from BaseView.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ChangeAccessCodeCustomView extends BaseView {

    void onChangeAccessCodeSuccess(ResponseObjectResultCredentials response);

    void onChangeAccessCodeFailed(String errorDescription, ErrorObj errorObj);
}

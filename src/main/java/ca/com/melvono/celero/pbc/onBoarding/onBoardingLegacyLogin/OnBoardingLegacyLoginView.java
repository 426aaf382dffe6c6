/*
 * Declares the legacy login screen's callbacks: failure with a message and ErrorObj, success with
 * the server response, and a plain error message. showLoading and hideLoading come from BaseView
 * or its parents.
 */
package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface OnBoardingLegacyLoginView extends BaseView {

    void onLegacyLoginFailed(String errorMessage, ErrorObj errorObj);

    void onLegacyLoginSuccess(ResponseObjectResultDefault response);

    void showErrorMessage(String errorMessage);
}

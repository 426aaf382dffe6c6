/*
 * Screen contract for the login type lookup: besides the loading methods from BaseView, it
 * receives either the login type or the error message with its ErrorObj.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface LoginTypeView extends BaseView {
	void onAllowedLoginSuccess(int loginType);
	void onAllowedLoginFailed(String errorMessage, ErrorObj errorObj);
}

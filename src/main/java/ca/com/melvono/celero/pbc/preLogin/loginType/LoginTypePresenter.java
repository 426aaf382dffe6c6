/*
 * Runs the login type lookup for LoginTypeView. It shows loading, starts LoginTypeModel with
 * itself as the listener, and forwards success or failure to the view state.
 */
package ca.com.melvono.celero.pbc.preLogin.loginType;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class LoginTypePresenter extends BasePresenter<LoginTypeView> implements LoginTypeModel.GetLoginTypeListener {

	public void getLoginType(String alias) {
		getViewState().showLoading();
		// A new model is made for each call, and the task id is the presenter class's hash, so
		// every lookup from this presenter uses the same id.
		new LoginTypeModel().getLoginType(LoginTypePresenter.class.hashCode(), alias, this);
	}

	@Override
	public void onGetLoginTypeSuccess(int loginType) {
		getViewState().onAllowedLoginSuccess(loginType);
	}

	@Override
	public void onGetLoginTypeFailed(String message, ErrorObj errorObj) {
		// Only the failure path calls hideLoading here; the success path passes the login type
		// straight on.
		getViewState().hideLoading();
		getViewState().onAllowedLoginFailed(message, errorObj);
	}

}

/*
 * Drives the credentials lookup for first-time login. It shows the loading indicator, starts the
 * request in FirstTimeLoginDelegateModel with itself as listener, and passes the success or
 * failure on to the view. The indicator is hidden only when BaseModel reports no pending task for
 * the component tag, so requests sharing a tag keep it visible until the last one finishes.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.consult;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class FirstTimeLoginDelegatePresenter extends BasePresenter<FirstTimeLoginDelegateView> implements FirstTimeLoginDelegateModel.FirstTimeLoginDelegateListener {

    public void getUserCredentialsFirstTimeLogin(int componentTag) {
        getViewState().showLoading();
        new FirstTimeLoginDelegateModel().getUserCredentialsFirstTimeLogin(componentTag, this);
    }

    @Override
    public void getUserCredentialsFirstTimeLoginFailed(int componentTag, String errorMsg, ErrorObj errorObj) {
        getViewState().getUserCredentialsFirstTimeLoginFailed(errorMsg, errorObj);
        // The result is delivered to the view before the indicator is hidden.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void getUserCredentialsFirstTimeLoginSuccess(int componentTag, ResponseObjectResult<UserCredentialResponse> response) {
        getViewState().getUserCredentialsFirstTimeLoginSuccess(response);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

}

/*
 * Sends a delegate registration through FirstTimeLoginModel and relays the result to
 * RegisterDelegateView. The register method shows the loading indicator and starts the request
 * with itself as listener. Each result callback first hides the indicator, unconditionally, and
 * then passes on the response or the error.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RegisterDelegatePresenter extends BasePresenter<RegisterDelegateView> implements FirstTimeLoginModel.RegisterDelegateListener {

    @Override
    public void onRegisterDelegateFailed(String errorMsg, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onRegisterDelegateFailed(errorMsg, errorObj);
    }

    @Override
    public void onRegisterDelegateSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onRegisterDelegateSuccess(response);
    }

    public void register(RegisterDelegateInput registerDelegateInput) {
        getViewState().showLoading();
        // The tag is the hash of this presenter's class, so every registration from any instance
        // of it shares the same tag.
        new FirstTimeLoginModel().registerDelegate(RegisterDelegatePresenter.class.hashCode(), registerDelegateInput,this);
    }

}

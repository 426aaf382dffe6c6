/*
 * Runs the legacy login call and passes its outcome to the screen. legacyLogin shows loading and
 * hands the input to a new OnBoardingModel, with this presenter as listener, and the model answers
 * through one of the two callbacks. Each callback sends hideLoading before the result, so the view
 * sees loading end first.
 */
package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.onBoarding.OnBoardingModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class OnBoardingLegacyLoginPresenter extends BasePresenter<OnBoardingLegacyLoginView> implements OnBoardingModel.LegacyLoginListener {

    public void legacyLogin(OnBoardingLegacyLoginInput input) {
        getViewState().showLoading();
        OnBoardingModel onBoardingModel = new OnBoardingModel();
        // The tag is the hash code of the presenter's Class object, so every instance passes the
        // same value.
        onBoardingModel.legacyLogin(OnBoardingLegacyLoginPresenter.class.hashCode(), input, this);
    }

    @Override
    public void onLegacyLoginFailed(String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onLegacyLoginFailed(message, errorObj);
    }

    @Override
    public void onLegacyLoginSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onLegacyLoginSuccess(response);
    }
}

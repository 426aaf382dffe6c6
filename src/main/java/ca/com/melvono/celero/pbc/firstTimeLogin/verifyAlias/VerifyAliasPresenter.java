/*
 * Moxy presenter that checks an alias through FirstTimeLoginModel. verifyAlias shows loading and
 * starts the request with itself as the listener. Each result callback hides loading and forwards
 * the outcome unchanged to the view state.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.verifyAlias;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginModel;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class VerifyAliasPresenter extends BasePresenter<VerifyAliasView> implements FirstTimeLoginModel.VerifyAliasListener {

    public void verifyAlias(String alias) {
        getViewState().showLoading();
        FirstTimeLoginModel firstTimeLoginModel = new FirstTimeLoginModel();
        // The request id is this class's hash code, which is the same for every instance of the
        // presenter.
        firstTimeLoginModel.verifyAlias(VerifyAliasPresenter.class.hashCode(), alias, this);
    }

    @Override
    public void onVerifyAliasSuccess(ResponseObjectResultDefault response) {
        getViewState().hideLoading();
        getViewState().onVerifyAliasSuccess(response);
    }

    @Override
    public void onVerifyAliasFailed(String errorMessage, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onVerifyAliasFailed(errorMessage, error);
    }
}

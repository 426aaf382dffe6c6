/*
 * Drives the Ralderel configuration screen: it shows loading, asks a new RalderelModel for the
 * configuration under the caller's tag, then relays the result or error to the view state.
 */
package ca.com.melvono.celero.pbc.ralderel.mvp;

import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class RalderelPresenter extends BasePresenter<RalderelView> implements RalderelModel.RalderelConfigurationListener {
    public void getRalderelConfiguration(int TAG) {
        getViewState().showLoading();

        RalderelModel model = new RalderelModel();
        model.getRalderelConfiguration(TAG, this);
    }

    @Override
    public void onGetRalderelConfigurationSuccess(int TAG, RalderelConfigurationResult ralderelConfigurationResult) {
        // Data or error is delivered before hideLoading, and both outcomes end with it, balancing
        // the showLoading made when the request started.
        getViewState().onGetRalderelConfigurationSuccess(ralderelConfigurationResult);
        getViewState().hideLoading();
    }

    @Override
    public void onGetRalderelConfigurationFailed(int TAG, String errorDescription, ErrorObj error) {
        getViewState().onGetRalderelConfigurationFailed(errorDescription, error);
        getViewState().hideLoading();
    }
}

/*
 * Mediates between TimezoneModel and TimezoneView. A request shows loading and starts a new model
 * with this presenter as its listener. Each outcome hides loading before passing the result on to
 * the view state.
 */
package ca.com.melvono.celero.pvt.info.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class TimezonePresenter extends BasePresenter<TimezoneView> implements TimezoneModel.Response {

    public void getTimezoneAbbreviation() {
        this.getViewState().showLoading();
        // Each request creates a new model, bound to this presenter.
        new TimezoneModel(this).getTimezoneAbbreviation();
    }

    @Override
    public void onGetTimezoneAbbreviationFailed(String errorMessage, ErrorObj errorObj) {
        this.getViewState().hideLoading();
        this.getViewState().onGetTimezoneAbbreviationFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetTimezoneAbbreviationSuccess(ResponseObjectResultDefault response) {
        this.getViewState().hideLoading();
        this.getViewState().onGetTimezoneAbbreviationSuccess(response);
    }
}

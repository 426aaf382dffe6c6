/*
 * Sends a set-cookies request through SetCookiesModel and passes the result to the view.
 * setCookies stores the component tag and starts the model, with the presenter as its listener.
 * The model's two callbacks use that tag to decide whether loading can be hidden. The response
 * body is forwarded without conversion.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import core.SetCookiesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class SetCookiesPresenter<T extends SetCookiesView> extends BasePresenter<T> implements SetCookiesModel.SetCookiesListener {

    /**
     * Tag from the latest setCookies call, used by both callbacks.
     */
    private Integer componentTag;

    @Override
    public void onSetCookiesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetCookiesFailed(message, error);
    }

    @Override
    public void onSetCookiesSuccess(Response<ResponseSetCookies> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response yields a null payload. Otherwise the raw body, possibly null, goes to
        // the view.
        if (response != null) {
            getViewState().onSetCookiesSuccess(response.body());
        } else {
            getViewState().onSetCookiesSuccess(null);
        }
    }

    public void setCookies(BaseInput setCookiesInput){

        // Only a null input is rejected. It gets error code "5" and the invalid-input text, and no
        // model is started.
        if (setCookiesInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetCookiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = setCookiesInput.getComponentTag();

        SetCookiesModel setCookiesModel = new SetCookiesModel(this);

        // Loading is shown only when nothing is pending for this tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        setCookiesModel.requestSetCookies(setCookiesInput);
    }

}

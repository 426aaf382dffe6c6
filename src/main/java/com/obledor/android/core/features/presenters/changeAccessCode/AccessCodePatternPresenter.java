/*
 * Requests an access-code pattern for a screen component and passes the outcome to a Moxy view.
 * getAccessCodePattern checks the input and records its componentTag, then hands the input to a
 * new AccessCodePatternModel with this presenter as listener. The model answers through one of the
 * two callbacks, which use the stored tag to decide whether to hide loading before forwarding to
 * the view.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeAccessCode.AccessCodePatternView;
import com.obledor.android.core.model.input.changeAccessCode.AccessCodePatternInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseAccessCodePattern;
import com.obledor.android.core.model.output.changeAccessCode.AccessCodePatternOutput;

import core.AccessCodePatternModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class AccessCodePatternPresenter<T extends AccessCodePatternView> extends BasePresenter<T> implements AccessCodePatternModel.AccessCodePatternListener {

    /**
     * Tag of the latest request, read by both callbacks. A newer request overwrites it.
     */
    private int componentTag;

    public void getAccessCodePattern(AccessCodePatternInput accessCodePatternInput) {
        if (accessCodePatternInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAccessCodePatternFailed(AppResources.getAppResources().getString(R.string.error_generic_server_error_message), errorObj);
        } else {
            componentTag = accessCodePatternInput.getComponentTag();
            AccessCodePatternModel model = new AccessCodePatternModel(this);
            // Loading is shown only when BaseModel reports no pending tasks for this tag, so a
            // component that already has work running keeps its current indicator.
            if (!BaseModel.existPendingTasks(accessCodePatternInput.getComponentTag())) {
                getViewState().showLoading();
            }
            model.getAccessCodePattern(accessCodePatternInput);
        }
    }

    @Override
    public void onGetAccessCodePatternFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAccessCodePatternFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetAccessCodePatternSuccess(Response<ResponseAccessCodePattern> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // An output is built only when both the body and its result exist. Otherwise the view
        // receives null through the same success callback.
        if (response.body() != null && response.body().getResult() != null ) {
            AccessCodePatternOutput accessCodePatternOutput = new AccessCodePatternOutput(response.body());
            getViewState().onGetAccessCodePatternSuccess(accessCodePatternOutput);
        }
        else
            getViewState().onGetAccessCodePatternSuccess(null);
    }
}

/*
 * Presenter that starts a credentials challenge through ChallengeModel and passes the result to
 * the view. A request checks its input, stores the component tag, shows loading when no other task
 * is pending for that tag, then asks the model for a challenge; the model answers through the
 * ChallengeCallback methods, which hide loading under the same check and forward the outcome.
 */
package com.obledor.android.core.features.presenters.generic;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.generic.ChallengeCredentialsView;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

import core.ChallengeModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ChallengeCredentialsPresenter<T extends ChallengeCredentialsView> extends BasePresenter<T> implements ChallengeModel.ChallengeCallback {
    /**
     * Tag of the latest request, read again by both callbacks for the pending-task check.
     */
    private Integer componentTag;

    public ChallengeCredentialsPresenter() {
    }

    public void challengeCredential(ChallengeInput input) {
        if (input == null) {
            // A null input is reported as a failure with a fixed error code and the localized
            // invalid-input message, and no request is made.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChallengeFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ChallengeModel challengeModel = new ChallengeModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        challengeModel.requestChallenge(input);
    }

    @Override
    public void onChallengeFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onChallengeFailed(message, error);
    }

    @Override
    public void onChallengeSuccess(Response<ResponseChallenge> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // When the response or its body is null, loading is still hidden but the view gets no
        // callback at all.
        if (response != null && response.body() != null) {
            getViewState().onChallengeSuccess(new ChallengeOutput(response.body()));
        }
    }
}

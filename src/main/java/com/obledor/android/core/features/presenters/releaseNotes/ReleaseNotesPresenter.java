/*
 * Fetches the latest release notes through ReleaseNotesModel and relays the outcome to the Moxy
 * view state. getReleaseNotes validates its input and starts the model, which calls back into
 * onGetReleaseNotesFailed or onGetReleaseNotesSuccess; both forward to the view.
 * cleanCacheReleaseNotes removes the cached response stored under the release-notes endpoint path.
 */
package com.obledor.android.core.features.presenters.releaseNotes;

import com.obledor.android.core.R;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import core.ReleaseNotesModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ReleaseNotesPresenter<T extends ReleaseNotesView> extends BasePresenter<T> implements ReleaseNotesModel.ReleaseNotesCallback {
    /**
     * Replaced by a fresh model on every getReleaseNotes call, with the presenter passed in as the
     * callback.
     */
    private ReleaseNotesModel releaseNotesModel;

    public void cleanCacheReleaseNotes() {
        NetworkService.cleanResponseFromCache("public/latestUpdateNotes");
    }

    public void getReleaseNotes(BaseInput presenterInput) {
        // A null input never reaches the model: the view receives the invalid-input message both
        // as text and inside an ErrorObj.
        if (presenterInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetReleaseNotesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        releaseNotesModel = new ReleaseNotesModel(this);
        releaseNotesModel.getReleaseNotes(presenterInput);
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj errorObj) {
        getViewState().onGetReleaseNotesFailed(message, errorObj);
    }

    @Override
    public void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> result) {
        // The body is wrapped in ReleaseNotesOutput; a null Response still reaches the view as a
        // success with a null output, so the view must handle success with no data.
        if (result != null) {
            getViewState().onGetReleaseNotesSuccess(new ReleaseNotesOutput(result.body()));
        } else {
            getViewState().onGetReleaseNotesSuccess(null);
        }
    }
}

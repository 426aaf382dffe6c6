/*
 * Requests a content group through ContentModel and passes the outcome on to the view state.
 * getContentGroup rejects null input with a failure built locally. Otherwise it stores the
 * component tag, shows loading unless tasks are already pending for it, and starts the model call.
 * The two listener callbacks hide loading under the same check before passing on the error or the
 * raw response body.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import app.network.api.AppResources;

import core.ContentModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ContentGroupPresenter<T extends ContentGroupView> extends BasePresenter<T> implements ContentModel.ContentGroupListener {

    private static final String TAG = "ContentGroupPresenter";
    /**
     * Read by both callbacks to decide on hiding loading, and replaced by each accepted request.
     */
    private Integer componentTag;

    public void getContentGroup(ContentGroupInput input) {

        // Null input never reaches the model or shows loading, so the view gets the failure with
        // nothing to hide.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetContentGroupFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        ContentModel model = new ContentModel(this);
        // Loading is shown only when no tasks are pending for this tag, matching the check the
        // callbacks use before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getContentGroup(false, input);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetContentGroupFailed(message, errorObj);
    }

    @Override
    public void onGetContentGroupSuccess(Response<ResponseContentGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response and a response with no body both reach the view as
        // onGetContentGroupSuccess(null), so success here does not promise data.
        if (response != null) {
            getViewState().onGetContentGroupSuccess(response.body());
        } else {
            getViewState().onGetContentGroupSuccess(null);
        }
    }
}

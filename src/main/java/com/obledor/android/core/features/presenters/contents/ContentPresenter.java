/*
 * Fetches a single content item through ContentModel and passes the result on to the view state.
 * getContent rejects null input with a failure built locally. Otherwise it stores the component
 * tag, shows loading only when no tasks are pending for it, and calls the model. The failure and
 * success callbacks hide loading under the same check, then pass on the error or the raw body.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import app.network.api.AppResources;

import core.ContentModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ContentPresenter<T extends ContentView> extends BasePresenter<T> implements ContentModel.ContentListener {

    private static final String TAG = "ContentPresenter";
    /**
     * Set by each accepted request and checked by both callbacks before hiding loading.
     */
    private Integer componentTag;

    public void getContent(ContentInput input){

        // Rejected input skips the model and the loading indicator and is reported directly as a
        // content failure.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetContentFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        ContentModel model = new ContentModel(this);
        // Loading is shown only when no tasks are pending for this tag, and the callbacks hide it
        // under the same condition.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getContent(input);
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetContentFailed(message, errorObj);
    }

    @Override
    public void onGetContentSuccess(Response<ResponseContent> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view's success callback receives null both when the response is null and when its
        // body is null.
        if (response != null) {
            getViewState().onGetContentSuccess(response.body());
        } else {
            getViewState().onGetContentSuccess(null);
        }
    }
}

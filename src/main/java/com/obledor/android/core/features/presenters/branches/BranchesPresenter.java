/*
 * Runs the branches request for a Moxy view. getBranches checks the input, records its component
 * tag, may show loading and hands the input to a new BranchesModel that calls back into this
 * presenter. The success and failure callbacks hide loading under the same pending-task check and
 * forward the result to the view.
 */
package com.obledor.android.core.features.presenters.branches;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import app.network.api.AppResources;

import core.BranchesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class BranchesPresenter<T extends BranchesView> extends BasePresenter<T> implements BranchesModel.BranchesListener {

    private static final String TAG = "BranchesPresenter";

    /**
     * Tag of the most recent getBranches input. Both callbacks read it, so a newer call replaces
     * the tag that an earlier request's callback will check.
     */
    private Integer componentTag;

    /**
     * Fetches all the branches (Public group)
     *
     * @param getBranchesInput object which contains the body to send to the network's request
     */
    public void getBranches(BaseInput getBranchesInput) {
        // A null input never reaches the model. The view gets a failure with code "5" and the
        // invalid-input message, and loading is neither shown nor hidden.
        if (getBranchesInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onBranchesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = getBranchesInput.getComponentTag();
        BranchesModel branchesModel = new BranchesModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag, and the
        // check runs before the request is issued.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        branchesModel.requestBranches(getBranchesInput);
    }

    @Override
    public void onBranchesSuccess(final Response<ResponseBranches> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is passed on as null. Otherwise the body is forwarded, and Retrofit also
        // leaves the body null for non-2xx replies.
        if (response == null) {
            getViewState().onBranchesSuccess(null);
        } else {
            getViewState().onBranchesSuccess(response.body());
        }
    }

    @Override
    public void onBranchesFailed(String error, final ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onBranchesFailed(error, errorObj);
    }

    /**
     * Drops the response that NetworkService caches under the "public/branches" key.
     */
    public void cleanCacheBranches() {
        NetworkService.cleanResponseFromCache("public/branches");
    }
}

/*
 * Lists the current accounts for a Moxy view. getCurrentAccounts stores the input's component tag,
 * shows loading when no task is pending for it, and starts the request on a new
 * CurrentAccountModel that calls back into this presenter. Each callback hides loading under the
 * same test and forwards the body or the error to the view. cleanCacheCurrentAccounts clears the
 * cached response for the current-accounts endpoint path.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import core.CurrentAccountModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CurrentAccountsListPresenter<T extends CurrentAccountsListView> extends BasePresenter<T> implements
        CurrentAccountModel.CurrentAccountsListener {

    private static final String TAG = CurrentAccountsListPresenter.class.getSimpleName();

    /**
     * Replaced on each valid call, so the callbacks check the tag of the most recent request.
     */
    private Integer componentTag;

    public void cleanCacheCurrentAccounts(){
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
    }

    public void getCurrentAccounts(BaseInput input) {
        if (input == null) {
            // A null input fails at once with the localized invalid-input message, and no model is
            // created.
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCurrentAccountsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = input.getComponentTag();
        CurrentAccountModel currentAccountModel = new CurrentAccountModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        currentAccountModel.getCurrentAccounts(input);
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCurrentAccountsFailed(message, errorObj);
    }

    @Override
    public void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> responseCurrentAccounts) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives response.body() or null; this presenter does no filtering or status
        // check.
        if (responseCurrentAccounts != null) {
            getViewState().onGetCurrentAccountsSuccess(responseCurrentAccounts.body());
        } else {
            getViewState().onGetCurrentAccountsSuccess(null);
        }
    }
}

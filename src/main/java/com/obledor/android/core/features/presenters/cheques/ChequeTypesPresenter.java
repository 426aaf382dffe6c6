/*
 * Fetches the cheque types for a screen and relays the outcome to its Moxy view state.
 * getChequeTypes records the caller's component tag, may show loading, and starts a
 * ChequeTypesModel with this presenter as its callback. The model then calls
 * onGetChequeTypesSuccess or onGetChequeTypesFailed, which may hide loading and forward the
 * result. Both halves read the shared componentTag field.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.ChequeTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import app.network.api.AppResources;

import core.ChequeTypesModel;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ChequeTypesPresenter<T extends ChequeTypesView> extends BasePresenter<T> implements ChequeTypesModel.ChequeTypesCallback {
    private final static String TAG = "ChequeTypesPresenter";
    /**
     * Tag of the component that made the latest request; the callbacks use it to check whether
     * that component still has tasks in flight.
     */
    private Integer componentTag;

    public ChequeTypesPresenter() {
    }

    public void getChequeTypes(BaseInput input) {
        // A null input fails at once through the view, leaving componentTag and the loading
        // indicator untouched.
        if (input == null) {
            getViewState().onGetChequeTypesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();

        ChequeTypesModel chequeTypesModel = new ChequeTypesModel(this);
        // Loading is shown only when no task is already pending for this tag, and the callbacks
        // hide it only once none remain.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        chequeTypesModel.getChequeTypes(input);
    }

    public void cleanCacheChequeTypes() {
        NetworkService.cleanResponseFromCache("private/cheques/chequeTypes");
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetChequeTypesFailed(message, errorObj);
    }

    @Override
    public void onGetChequeTypesSuccess(Response<ResponseChequeTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as null; otherwise the body is passed on, and Retrofit
        // leaves that null for a non-successful HTTP status.
        if (response != null) {
            getViewState().onGetChequeTypesSuccess(response.body());
        } else {
            getViewState().onGetChequeTypesSuccess(null);
        }
    }
}

/*
 * Presenter that loads the transfer periodicities through TransferParametersModel and hands the
 * result to the view. A null input is rejected at once with an ErrorObj and no request is made.
 * Otherwise a new model with this presenter as its listener starts the request, and its callbacks
 * pass failure details or the response body straight to the view. Unlike the categories presenter,
 * it never shows or hides a loading indicator.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.R;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import core.TransferParametersModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class TransfersPeriodicitiesPresenter<T extends TransfersPeriodicitiesView> extends BasePresenter<T> implements TransferParametersModel.TransferPeriodicitiesListener {

    private static final String TAG = "TransfersPeriodicitiesPresenter";


    /**
     * Removes the response cached under the periodicities path, so the cache is cleared on its
     * own, apart from any request.
     */
    public void cleanCachePeriodicityList() {
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    public void getTransferPeriodicities(BaseInput input) {
        // The same invalid-input string resource serves both as the message and as the ErrorObj
        // text, with code "5", and the method returns before any model is created.
        if (input == null) {
            ErrorObj error = new ErrorObj("5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetTransferPeriodicitiesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        TransferParametersModel model = new TransferParametersModel(this);
        model.getTransferPeriodicities(input);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj error) {
        getViewState().onGetTransferPeriodicitiesFailed(message, error);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        // Both a null response and a response whose body() is null reach the view as null, so the
        // view must handle a null result.
        if (response != null)
            getViewState().onGetTransferPeriodicitiesSuccess(response.body());
        else
            getViewState().onGetTransferPeriodicitiesSuccess(null);
    }
}

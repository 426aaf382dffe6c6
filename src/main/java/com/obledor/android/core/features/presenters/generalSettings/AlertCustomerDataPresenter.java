/*
 * Presenter that loads and saves a customer's alert data through AlertCustomerDataModel and
 * reports each outcome to the view. Each public request method first checks its input, then
 * records the input's component tag, builds a model bound to the matching listener and starts the
 * request. The model answers through the listener methods below, which close the loading state and
 * hand a converted output or the error to the view. Loading is shown and hidden only when
 * BaseModel reports no pending tasks for the component tag, so other work under the same tag keeps
 * its own indicator.
 */
package com.obledor.android.core.features.presenters.generalSettings;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.generalSettings.AlertCustomerDataView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generalSettings.InsertAlertCustomerDataInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generalSettings.ResponseAlertCustomerData;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generalSettings.AlertCustomerDataOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import core.AlertCustomerDataModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class AlertCustomerDataPresenter<T extends AlertCustomerDataView> extends BasePresenter<T> implements AlertCustomerDataModel.GetAlertCustomerDataListener, AlertCustomerDataModel.InsertAlertCustomerDataListener {

    private static final String TAG = "AlertCustomerDataPresenter";

    /**
     * Holds the tag of the latest request; the callbacks read it to decide whether to hide
     * loading, so a second request started before the first answers replaces it.
     */
    private Integer componentTag;

    public AlertCustomerDataPresenter() {
    }

    /**
     * Reports bad input on the get path through the view's normal failure callback, with a fixed
     * error code and the localized invalid-input message.
     */
    private void invalidPresenterInputErrorOnGetAlertCustomerData() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAlertCustomerDataFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnInsertAlertCustomerData() {
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onInsertAlertCustomerDataFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * A null input fails at once through the view and never reaches the model or the loading
     * indicator.
     */
    public void getAlertCustomerData(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetAlertCustomerData();
            return;
        }

        componentTag = input.getComponentTag();

        // The model has one constructor per listener type, so the cast selects the "get" listener
        AlertCustomerDataModel model = new AlertCustomerDataModel((AlertCustomerDataModel.GetAlertCustomerDataListener) this);

        // Loading is shown only when no task is already pending for this tag, which keeps the
        // indicator from being shown twice.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.getAlertCustomerData(input);
    }

    public void insertAlertCustomerData(InsertAlertCustomerDataInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnInsertAlertCustomerData();
            return;
        }
        // Insert also requires a culture; without one it fails the same way as a null input.
        if (input.getCulture() == null) {
            invalidPresenterInputErrorOnInsertAlertCustomerData();
            return;
        }

        componentTag = input.getComponentTag();

        // A new model is built for each call, and the cast binds it to the insert listener so its
        // answer arrives in onInsertAlertCustomerData callbacks.
        AlertCustomerDataModel model = new AlertCustomerDataModel((AlertCustomerDataModel.InsertAlertCustomerDataListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.insertAlertCustomerData(input);
    }

    @Override
    public void onGetAlertCustomerDataFailed(String message, ErrorObj errorObj) {
        // Loading is hidden before the view is told of the failure, under the same pending-task
        // check used when it was shown.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetAlertCustomerDataFailed(message, errorObj);
    }

    @Override
    public void onGetAlertCustomerDataSuccess(Response<ResponseAlertCustomerData> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        AlertCustomerDataOutput output = null;

        // An output is built only when the body and its result both exist; it carries the error,
        // status, headers, the result's extended properties and culture.
        if (response.body() != null && response.body().getResult() != null) {
            output = new AlertCustomerDataOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getCulture());
            getViewState().onGetAlertCustomerDataSuccess(output);
        }else{
            // With no body or no result the view still receives the success callback, but with a
            // null output.
            getViewState().onGetAlertCustomerDataSuccess(output);
        }
    }

    @Override
    public void onInsertAlertCustomerDataFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onInsertAlertCustomerDataFailed(message, errorObj);
    }

    @Override
    public void onInsertAlertCustomerDataSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        GenericOutput listResponse = null;

        // The generic result is passed through as the output's last field, and extended properties
        // are left null here.
        if (response.body() != null) {
            listResponse = new GenericOutput(response.body().getError(), response.body().getStatus(), null, response.body().getHeaders(), response.body().getResult());
            getViewState().onInsertAlertCustomerDataSuccess(listResponse);
        }else{
            getViewState().onInsertAlertCustomerDataSuccess(listResponse);
        }
    }
}

/*
 * Drives three scheduled-order requests for a Moxy view: listing orders, fetching one order's
 * detail and cancelling orders. Each public method rejects null input with the invalid-input
 * error, stores the input's component tag, builds a new ScheduledOrdersModel with this presenter
 * as all three listeners, shows loading and starts its call. The model answers through the success
 * and failure callbacks below, which hide loading and forward results to the matching view method.
 * The component tag and the model are shared fields, so any new request replaces the values left
 * by the previous one.
 */
package com.obledor.android.core.features.presenters.scheduled;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.scheduled.ScheduledOrdersView;
import com.obledor.android.core.model.input.scheduled.CancelScheduledOrdersInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersDetailInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

import core.ScheduledOrdersModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class ScheduledOrdersPresenter<T extends ScheduledOrdersView> extends BasePresenter<T> implements ScheduledOrdersModel.ScheduledOrdersListener, ScheduledOrdersModel.CancelScheduledOrdersListener, ScheduledOrdersModel.ScheduledOrdersDetailListener {

    private static final String TAG = ScheduledOrdersPresenter.class.getSimpleName();

    /**
     * Shared by all three requests. Whichever request started last decides which tag every later
     * callback checks before hiding loading.
     */
    private Integer componentTag;
    /**
     * Replaced on every request and kept only as a field; the callbacks do not read it.
     */
    private ScheduledOrdersModel scheduledOrdersModel;

    public void cancelScheduledOrders(CancelScheduledOrdersInput cancelScheduledOrdersData) {
        // A null input goes straight to the view's cancel-failure method with code "5". No model
        // is built and loading is not shown.
        if (cancelScheduledOrdersData == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onCancelScheduledOrdersFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = cancelScheduledOrdersData.getComponentTag();
        // The same presenter fills the list, cancel and detail listener slots, so the model can
        // call back any of the methods below.
        scheduledOrdersModel = new ScheduledOrdersModel(this,this,this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        scheduledOrdersModel.cancelScheduledOrders(cancelScheduledOrdersData);
    }

    public void getScheduledOrders(ScheduledOrdersInput scheduledOrdersData) {
        // Same null guard as cancel, reported through the list-failure method.
        if (scheduledOrdersData == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetScheduledOrdersFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = scheduledOrdersData.getComponentTag();
        scheduledOrdersModel = new ScheduledOrdersModel(this,this,this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        scheduledOrdersModel.getScheduledOrders(scheduledOrdersData);
    }

    public void getScheduledOrdersDetail(ScheduledOrdersDetailInput scheduledOrdersDetailData) {
        // Same null guard, reported through the detail-failure method.
        if (scheduledOrdersDetailData == null) {
            ErrorObj errorObj = new ErrorObj(
                    "5",
                    null,
                    AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);
            getViewState().onGetScheduledOrdersDetailFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = scheduledOrdersDetailData.getComponentTag();
        scheduledOrdersModel = new ScheduledOrdersModel(this,this,this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        scheduledOrdersModel.getScheduledOrdersDetail(scheduledOrdersDetailData);
    }
    @Override
    public void onCancelScheduledOrdersSuccess(Response<ResponseCancelScheduledOrders> response) {
        // Hides loading only when BaseModel reports no pending tasks for the stored tag; otherwise
        // the indicator stays on.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The raw body is passed on, so a non-successful Retrofit response, whose body is null,
        // also reaches the view as null.
        if (response != null)
            getViewState().onCancelScheduledOrdersSuccess(response.body());
        else
            getViewState().onCancelScheduledOrdersSuccess(null);
    }
    @Override
    public void onCancelScheduledTransferFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCancelScheduledOrdersFailed(error, errorObj);
    }

    /**
     * Detail failures follow the same pattern: hide loading when nothing is pending, then forward
     * the message and error as received.
     */
    @Override
    public void onGetScheduledOrdersDetailFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetScheduledOrdersDetailFailed(error, errorObj);
    }

    /**
     * Unlike the other callbacks, this one wraps the result in a ScheduledOrdersDetailOutput
     * instead of passing the body through. The constructor arguments run in a fixed order from
     * schedule id to status.
     */
    @Override
    public void onGetScheduledOrdersDetailSuccess(Response<ResponseScheduledOrdersDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response, body or result reaches the view as null. The output holds the whole
        // body along with each result field copied out.
        if (response != null && response.body() != null && response.body().getResult() != null)
            getViewState().onGetScheduledOrdersDetailSuccess(new ScheduledOrdersDetailOutput(response.body(), response.body().getResult().getScheduleId(), response.body().getResult().getOperationReference(), response.body().getResult().getBeginDate(), response.body().getResult().getEndDate(),
                    response.body().getResult().getTotalRecurrences(), response.body().getResult().getPeriodicity(), response.body().getResult().getUserId(), response.body().getResult().getCreated(), response.body().getResult().getChanged(), response.body().getResult().getApplication(), response.body().getResult().getLanguage(), response.body().getResult().getAccountNumber(), response.body().getResult().getCustomerNumber(), response.body().getResult().getCustomerName(),
                    response.body().getResult().getSegment(), response.body().getResult().getContractNumber(), response.body().getResult().getOperationType(), response.body().getResult().getAmount(), response.body().getResult().getCurrency(), response.body().getResult().getAliasValue(), response.body().getResult().getStatus()));
        else
            getViewState().onGetScheduledOrdersDetailSuccess(null);
    }

    /**
     * Forwards list failures unchanged after the loading check.
     */
    @Override
    public void onGetScheduledOrdersFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetScheduledOrdersFailed(error, errorObj);
    }

    @Override
    public void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // As with cancel, the view receives the body or null.
        if (response != null)
            getViewState().onGetScheduledOrdersSuccess(response.body());
        else
            getViewState().onGetScheduledOrdersSuccess(null);
    }
}

/*
 * Drives the scheduled-orders screen for either recurring transfers or recurring bill payments, as
 * chosen by setPayBills. Each fetch or cancel builds a new CustomScheduledOrdersModel with this
 * presenter as listener. It shows the loader unless a task is already pending for componentTag,
 * then calls the transfer or bill-payment variant. Every model callback hides the loader first and
 * then forwards the result or failure to the view state.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CustomScheduledOrdersPresenter extends BasePresenter<ScheduledOrdersView> implements CustomScheduledOrdersModel.ICancelScheduledOrders, CustomScheduledOrdersModel.IGetScheduledOrders {

    /**
     * Set from the latest fetch input and reused by cancel for its pending check; it stays 0 until
     * a fetch has run.
     */
    private int componentTag;
    private CustomScheduledOrdersModel customScheduledOrdersModel;
    /**
     * Defaults to false, so calls made before setPayBills use the transfer endpoints.
     */
    private boolean isPayBills;

    void getScheduledOrders (CustomScheduledRecurringOrdersInput requestData) {
        componentTag = requestData.getComponentTag();

        customScheduledOrdersModel = new CustomScheduledOrdersModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        if (isPayBills) {
            customScheduledOrdersModel.getPayBillsScheduledRecurringOrders(requestData);
        } else {
            customScheduledOrdersModel.getScheduledRecurringOrders(requestData);
        }

    }

    @Override
    public void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response) {
        getViewState().hideLoading();
        // Only the body reaches the view; the HTTP status is not passed on.
        getViewState().onGetScheduledOrdersSuccess(response.body());

    }

    @Override
    public void onGetScheduledOrdersFailed(String message, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onGetScheduledOrdersFailed(message, error);
    }


    /**
     * Takes both request kinds but sends only the one matching isPayBills; the other is never
     * read. The pending check uses componentTag, while the model tags cancel tasks with the
     * ScheduledOrdersFragment class hash code.
     */
    void cancelScheduledRecurringOrders(CustomCancelScheduledRecurringRequest cancelScheduledRecurringRequest, CustomCancelScheduledRecurringPayBillsRequest cancelScheduledRecurringPayBillsRequest) {
        customScheduledOrdersModel = new CustomScheduledOrdersModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        if (isPayBills) {
            customScheduledOrdersModel.cancelScheduledRecurringPayBillsOrders(cancelScheduledRecurringPayBillsRequest);
        } else {
            customScheduledOrdersModel.cancelScheduledRecurringOrders(cancelScheduledRecurringRequest);
        }

    }

     @Override
    public void onCancelScheduledOrdersSuccess(Response<ResponseObjectResultDefault> response) {
        getViewState().hideLoading();
        // A missing response or body becomes a null result for the view.
        if (response != null && response.body() != null) {
            getViewState().onCancelScheduledOrdersSuccess(response.body());
        } else {
            getViewState().onCancelScheduledOrdersSuccess(null);
        }
    }

    @Override
    public void onCancelScheduledTransferFailed(String message, ErrorObj error) {
        getViewState().hideLoading();
        // The view method's name differs from the listener's; failures for both transfer and
        // bill-payment cancels arrive here.
        getViewState().onCancelScheduledOrdersFailed(message, error);
    }

    void setPayBills(boolean payBills) {
        isPayBills = payBills;
    }

    public boolean isPayBills(){
        return isPayBills;
    }
}

/*
 * Runs the scheduled-order network calls for CustomScheduledOrdersPresenter. There are two fetches
 * of recurring orders, one for transfers and one for bill payments, and two matching cancels. Each
 * public method asks NetworkService for the transfers-payments service, builds the call inside the
 * callback, and hands it to BaseModel.executeTask with a fresh callback object. Fetch results go
 * to IGetScheduledOrders and cancel results to ICancelScheduledOrders. Both are the same
 * presenter, so every outcome lands there.
 */
package ca.com.melvono.celero.pvt.transfers.scheduledOrders;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class CustomScheduledOrdersModel extends BaseModel {
    /**
     * Holds the same presenter as getScheduledOrders, seen through the cancel interface.
     */
    private final ICancelScheduledOrders cancelScheduledOrders;
    private final IGetScheduledOrders getScheduledOrders;

    /**
     * Taking the concrete presenter lets one argument satisfy both listener interfaces.
     */
    public CustomScheduledOrdersModel(CustomScheduledOrdersPresenter presenter) {
        this.cancelScheduledOrders = presenter;
        this.getScheduledOrders = presenter;
    }

    public interface IGetScheduledOrders {
        void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response);
        void onGetScheduledOrdersFailed(String message, ErrorObj error);
    }

    public interface ICancelScheduledOrders {
        void onCancelScheduledOrdersSuccess(Response<ResponseObjectResultDefault> response);
        void onCancelScheduledTransferFailed(String message, ErrorObj error);
    }

    /**
     * A new callback is made for each call; the raw Response is passed on, so the presenter
     * decides how to handle a missing body.
     */
    private BaseModelInterface<ResponseObjectResultDefault> getCancelScheduleTransactionsInterface() {
        return new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                cancelScheduledOrders.onCancelScheduledOrdersSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                // The listener's failure method is named for transfers but is also used for
                // bill-payment cancels.
                cancelScheduledOrders.onCancelScheduledTransferFailed(message, errorObj);
            }
        };
    }

    /**
     * Both fetches share this callback. Transfers and bill payments arrive through the same
     * success and failure methods, so the listener cannot tell which fetch produced a result.
     */
    private BaseModelInterface<ResponseScheduledTransactions> getScheduleTransactionsInterface() {
        return new BaseModel.BaseModelInterface<ResponseScheduledTransactions>() {
            @Override
            public void onTaskSuccess(Call<ResponseScheduledTransactions> call, Response<ResponseScheduledTransactions> response) {
                getScheduledOrders.onGetScheduledOrdersSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                getScheduledOrders.onGetScheduledOrdersFailed(message, errorObj);
            }
        };
    }

    public void cancelScheduledRecurringOrders(CustomCancelScheduledRecurringRequest request) {
        // Sent with no headers and no cookie. Cancel tasks are tagged with the hash code of the
        // ScheduledOrdersFragment class, not with a caller's component tag, so both cancel kinds
        // share one tag.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.TransfersPaymentsInterface.class, transfersApi -> {
            Call<ResponseObjectResultDefault> call = transfersApi.cancelScheduledRecurringTransfer(request);
            executeTask(ScheduledOrdersFragment.class.hashCode(), call, getCancelScheduleTransactionsInterface());
        });
    }

    public void cancelScheduledRecurringPayBillsOrders(CustomCancelScheduledRecurringPayBillsRequest request) {
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.TransfersPaymentsInterface.class, transfersApi -> {
            // Same flow as the transfer cancel, but the bill-payment body goes to the payments
            // cancel endpoint.
            Call<ResponseObjectResultDefault> call = transfersApi.cancelScheduledRecurringPayments(request);
            executeTask(ScheduledOrdersFragment.class.hashCode(), call, getCancelScheduleTransactionsInterface());
        });
    }

    public void getPayBillsScheduledRecurringOrders(CustomScheduledRecurringOrdersInput requestData) {
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.TransfersPaymentsInterface.class, transfersPaymentsInterface -> {
            // The input is converted to a CustomScheduleOrdersRequest only once the service is
            // available, and the task is tagged with the input's component tag.
            Call<ResponseScheduledTransactions> call = transfersPaymentsInterface.getScheduledRecurringPayments(new CustomScheduleOrdersRequest(requestData));
            executeTask(requestData.getComponentTag(), call, getScheduleTransactionsInterface());
        });
    }

    public void getScheduledRecurringOrders(CustomScheduledRecurringOrdersInput requestData) {
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.TransfersPaymentsInterface.class, transfersPaymentsInterface -> {
            // Identical to the bill-payment fetch except that it uses the transfers endpoint.
            Call<ResponseScheduledTransactions> call = transfersPaymentsInterface.getScheduledRecurringTransfers(new CustomScheduleOrdersRequest(requestData));
            executeTask(requestData.getComponentTag(), call, getScheduleTransactionsInterface());
        });
    }
}

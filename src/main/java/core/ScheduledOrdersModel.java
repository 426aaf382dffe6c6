/*
 * Lists scheduled orders, cancels them and fetches their details, reporting each kind of result to
 * its own listener given at construction. Each of the three request methods takes the same steps
 * in the same order. It creates a callback bound to this model and stores it in a public field,
 * builds the request body from the input, and merges the input's headers with null. It then asks
 * NetworkService for an API object, and only inside that callback creates the call and passes it
 * to executeTask with the stored callback.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.scheduled.CancelScheduledOrdersInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersDetailInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ScheduledOrdersModel extends BaseModel {

	/**
	 * Each listener is final and paired with a non-final callback field that is reassigned on
	 * every request of that kind.
	 */
	public final ScheduledOrdersListener scheduledOrdersListener;
	public ScheduledOrdersCallback scheduledTransactionsCallback;

	public final CancelScheduledOrdersListener cancelListener;
	public CancelScheduledOrdersCallback cancelCallback;

	public final ScheduledOrdersDetailListener detailListener;
	public ScheduledOrdersDetailCallback detailCallback;

	public interface ScheduledOrdersListener {
		void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response);

		void onGetScheduledOrdersFailed(String message, ErrorObj errorObj);
	}

	public interface CancelScheduledOrdersListener {
		void onCancelScheduledOrdersSuccess(Response<ResponseCancelScheduledOrders> response);

		void onCancelScheduledTransferFailed(String message, ErrorObj error);
	}

	public interface ScheduledOrdersDetailListener {
		void onGetScheduledOrdersDetailSuccess(Response<ResponseScheduledOrdersDetail> response);

		void onGetScheduledOrdersDetailFailed(String message, ErrorObj error);
	}

	/**
	 * Listeners are taken in the order list, cancel, detail and are stored without validation.
	 */
	public ScheduledOrdersModel(ScheduledOrdersListener scheduledOrdersListener, CancelScheduledOrdersListener cancelListener, ScheduledOrdersDetailListener detailListener) {
		this.scheduledOrdersListener = scheduledOrdersListener;
		this.cancelListener = cancelListener;
		this.detailListener = detailListener;
	}

	/**
	 * The lambda reads the callback field when it runs rather than a local copy, so a second call
	 * before then leaves both requests using the newer callback, which is bound to this same
	 * model.
	 */
	public void getScheduledOrders(ScheduledOrdersInput input) {
		scheduledTransactionsCallback = new ScheduledOrdersCallback(this);

		// Eleven values are passed by position, so their order must match the request constructor.
		// They go as extended properties, page size, account number, page index, schedule type and
		// status, recurrence and transfer type, the date range, and then the pagination date.
		RequestScheduledTransactions requestScheduledTransactions = new RequestScheduledTransactions(
				input.getExtendedProperties(),
				input.getPageSize(),
				input.getAccountNumber(),
				input.getPageIndex(),
				input.getScheduleType(),
				input.getScheduleStatus(),
				input.getRecurrenceType(),
				input.getTransferType(),
				input.getDateFrom(),
				input.getDateTo(),
				input.getPaginationDate()
		);

		HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		// This is the same false flag that the cancel and detail requests pass.
		NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
			Call<ResponseScheduledTransactions> call = api.fetchScheduledTransactions(requestScheduledTransactions);
			executeTask(input.getComponentTag(), call, scheduledTransactionsCallback);
		});
	}

	/**
	 * Sends only the scheduled id along with the extended properties, and expects a response type
	 * different from the listing one.
	 */
	public void cancelScheduledOrders(CancelScheduledOrdersInput input) {
		cancelCallback = new CancelScheduledOrdersCallback(this);

		RequestCancelScheduledOrders requestCancelScheduledOrders = new RequestCancelScheduledOrders(
				input.getExtendedProperties(),
				input.getScheduledId()
		);
		HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
			Call<ResponseCancelScheduledOrders> call = api.cancelScheduledOrders(requestCancelScheduledOrders);
			executeTask(input.getComponentTag(), call, cancelCallback);
		});
	}

	/**
	 * Builds its request from the same two input values as cancellation, but calls a separate
	 * endpoint with its own response type.
	 */
	public void getScheduledOrdersDetail(ScheduledOrdersDetailInput input) {
		detailCallback = new ScheduledOrdersDetailCallback(this);

		RequestScheduledOrdersDetail requestScheduledOrdersDetail = new RequestScheduledOrdersDetail(
				input.getExtendedProperties(),
				input.getScheduledId()
		);
		HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
			Call<ResponseScheduledOrdersDetail> call = api.fetchScheduledOrderDetail(requestScheduledOrdersDetail);
			executeTask(input.getComponentTag(), call, detailCallback);
		});
	}
}

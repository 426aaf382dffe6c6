/*
 * Sends pending-operation requests: listing and counting operations, bulk approval and
 * cancellation, single cancellation, authorize detail, transaction types and executing an
 * authorization. Each public method follows the same path. It builds a request body from the
 * input's getters and merges the input's extra headers with an optional customer-id map. It then
 * asks NetworkService for the API object and, in that lambda, makes the endpoint call and hands it
 * to executeTask with a callback built around this model. Each constructor sets one listener field
 * and leaves the other seven null; the field for the endpoint used is set by choosing that
 * constructor or by assigning the public field afterwards.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.ManageBulkInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestManageBulk;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Available endpoints:
 * getPendingOperations()
 * manageOperationsBulk()
 * cancelOperation()
 * getOperationAuthorizeDetail()
 * getTransactionTypes()
 * executeAuthorization()
 * cancelOperationsBulk()
 * getPendingOperationsCount()
 */
public final class PendingOperationsModel extends BaseModel {
	/**
	 * There is one listener field per endpoint, and none is final, so a model built for one
	 * endpoint can be given another listener before that endpoint's method is called.
	 */
	public PendingOperationsListener pendingOperationsListener;
	public ApproveOperationsBulkListener approveBulkListener;
	public CancelOperationListener cancelOperationListener;
	public OperationAuthorizeDetailListener authorizeDetailListener;
	public PendingTransactionTypesListener transactionTypesListener;
	public ExecuteAuthorizationListener executeAuthorizationListener;
	public CancelOperationsBulkListener cancelBulkListener;
	public PendingOperationsCountListener pendingCountListener;

	public interface PendingOperationsListener {
		void onGetPendingOperationsSuccess (Response<ResponseGetOperations> response);
		void onGetPendingOperationsFailed (String tag, ErrorObj error);
	}
	/**
	 * Serves manageOperationsBulk, whose callback class and API method are both named for
	 * approval.
	 */
	public interface ApproveOperationsBulkListener {
		void onApproveOperationsBulkSuccess (Response<ResponseGeneric> response);
		void onApproveOperationsBulkFailed (String tag, ErrorObj error);
	}
	public interface CancelOperationListener {
		void onCancelOperationSuccess (Response<ResponseGeneric> response);
		void onCancelOperationFailed (String tag, ErrorObj error);
	}
	public interface OperationAuthorizeDetailListener {
		void onGetOperationAuthorizeDetailSuccess (Response<ResponseOperationAuthorizeDetail> response);
		void onGetOperationAuthorizeDetailFailed (String tag, ErrorObj error);
	}
	public interface PendingTransactionTypesListener {
		void onGetPendingTransactionTypesSuccess (Response<ResponseTransactionTypes> response);
		void onGetPendingTransactionTypesFailed (String tag, ErrorObj error);
	}
	public interface ExecuteAuthorizationListener {
		void onExecuteAuthorizationSuccess (Response<ResponseExecuteAuthorization> response);
		void onExecuteAuthorizationFailed (String tag, ErrorObj error);
	}
	/**
	 * Its success type, ResponseGeneric, is also used by the approve-bulk and single-cancel
	 * listeners, so the three differ only by interface.
	 */
	public interface CancelOperationsBulkListener {
		void onCancelOperationsBulkSuccess (Response<ResponseGeneric> response);
		void onCancelOperationsBulkFailed (String tag, ErrorObj error);
	}
	/**
	 * Fed by getPendingOperationsCount, which sends the same request body as getPendingOperations
	 * to a separate count endpoint.
	 */
	public interface PendingOperationsCountListener {
		void onGetPendingOperationsCountSuccess (Response<ResponseGetOperationsCount> response);
		void onGetPendingOperationsCountFailed (String tag, ErrorObj error);
	}

	/**
	 * Each constructor stores exactly one listener; unlike RecoverQuestionsModel, there is none
	 * taking several.
	 */
	public PendingOperationsModel(PendingOperationsListener pendingOperationsListener) {
		this.pendingOperationsListener = pendingOperationsListener;
	}
	public PendingOperationsModel(ApproveOperationsBulkListener approveBulkListener) {
		this.approveBulkListener = approveBulkListener;
	}
	public PendingOperationsModel(CancelOperationListener cancelOperationListener) {
		this.cancelOperationListener = cancelOperationListener;
	}
	public PendingOperationsModel(OperationAuthorizeDetailListener authorizeDetailListener) {
		this.authorizeDetailListener = authorizeDetailListener;
	}
	public PendingOperationsModel(PendingTransactionTypesListener transactionTypesListener) {
		this.transactionTypesListener = transactionTypesListener;
	}
	public PendingOperationsModel(ExecuteAuthorizationListener executeAuthorizationListener) {
		this.executeAuthorizationListener = executeAuthorizationListener;
	}
	public PendingOperationsModel(CancelOperationsBulkListener cancelBulkListener) {
		this.cancelBulkListener = cancelBulkListener;
	}
	public PendingOperationsModel(PendingOperationsCountListener pendingCountListener) {
		this.pendingCountListener = pendingCountListener;
	}

	/**
	 * Get pending operations service.
	 *
	 * @param input Object of type {@link GetOperationsInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void getPendingOperations(GetOperationsInput input) {
		// Created with this model as owner, and captured by the lambda below along with the
		// request.
		BaseModelInterface<ResponseGetOperations> bmi = new PendingOperationsCallback(this);
		// Twenty-six positional arguments whose order must match the RequestGetOperations
		// constructor; a swap between two of the same type would still compile. The same list is
		// repeated in getPendingOperationsCount, so keep both in step.
		RequestGetOperations request = new RequestGetOperations(
				input.getExtendedProperties(),
				input.getCustomerId(),
				input.getChannelIds(),
				input.getTransactionIds(),
				input.getAccountFilters(),
				input.getStatusIds(),
				input.getMinTransactionValue(),
				input.getMaxTransactionValue(),
				input.getExternalId(),
				input.getOwnOperation(),
				input.getExtendedPropertyId(),
				input.getExtendedPropertyValue(),
				input.getBeginDate(),
				input.getEndDate(),
				input.getAllAccountsSelect(),
				input.getBeginExecutionDate(),
				input.getEndExecutionDate(),
				input.getOperationCreatorIds(),
				input.getCurrencies(),
				input.getBeginExpirationDate(),
				input.getEndExpirationDate(),
				input.getBeneficiaryAccount(),
				input.getPageSize(),
				input.getPageNumber(),
				input.getOrderBy(),
				input.getOrderDescending());
		// This method takes no customer-id map, so null is passed as the first map.
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		// The request and header map are already fixed here; only the API object is supplied later
		// through the lambda.
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					Call<ResponseGetOperations> c = api.fetchPendingOperations(request);
					// input.getComponentTag() is evaluated inside the lambda, so it is read when
					// the API object is delivered rather than when this method was called.
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Approve operations bulk.
	 *
	 * @param customerIdMap Map merged with the input's custom extra headers.
	 * @param input Object of type {@link ManageBulkInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void manageOperationsBulk(HashMap customerIdMap, ManageBulkInput input) {
		// The callback is named for approval though the method says manage; it pairs with
		// api.approveBulkOperations below.
		BaseModelInterface<ResponseGeneric> bmi = new ApproveOperationsBulkCallback(this);
		// The collection and reason from the input form the body; cancelOperationsBulk builds the
		// same body for a different endpoint.
		RequestManageBulk request = new RequestManageBulk(input.getExtendedProperties(), input.getCollection(), input.getReason());
		// Unlike getPendingOperations, the caller's customerIdMap is merged with the input's extra
		// headers.
		HashMap mHeaderMap = mergeMaps(customerIdMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					Call<ResponseGeneric> c = api.approveBulkOperations(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Cancel operation service.
	 *
	 * @param input Object of type {@link CancelOperationInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void cancelOperation(CancelOperationInput input) {
		// A single cancellation uses its own callback type, distinct from the bulk-cancel one.
		BaseModelInterface<ResponseGeneric> bmi = new CancelOperationCallback(this);
		// The three-argument form carries the reason; getOperationAuthorizeDetail uses the
		// two-argument form with only the operation id.
		RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId(), input.getReason());
		// The first map is null because this method takes no customer-id headers.
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					Call<ResponseGeneric> c = api.cancelOperation(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Get operation authorize detail service.
	 *
	 * @param input Object of type {@link OperationAuthorizeDetailsInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void getOperationAuthorizeDetail(OperationAuthorizeDetailsInput input) {
		BaseModelInterface<ResponseOperationAuthorizeDetail> bmi = new OperationAuthorizeDetailCallback(this);
		// Only the operation id and extended properties are sent, with no reason.
		RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId());
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					// Authorize detail is fetched for the given operation id, and the call is
					// built only once NetworkService supplies the API object.
					Call<ResponseOperationAuthorizeDetail> c = api.fetchOperationAuthorizeDetail(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Get pending transaction types service.
	 *
	 * @param customerIdMap Map merged with the input's custom extra headers.
	 * @param input Object of type {@link BaseInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void getTransactionTypes(HashMap customerIdMap, BaseInput input) {
		// Results go to transactionTypesListener through PendingTransactionTypesCallback.
		BaseModelInterface<ResponseTransactionTypes> bmi = new PendingTransactionTypesCallback(this);
		// No filter fields are sent; the body holds only the input's extended properties.
		RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
		// customerIdMap joins the input's extra headers, as in the other methods that take one.
		HashMap mHeaderMap = mergeMaps(customerIdMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					Call<ResponseTransactionTypes> c = api.fetchPendingTransactionTypes(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Execute authorization service.
	 *
	 * @param customerIdMap Map merged with the input's custom extra headers.
	 * @param input Object of type {@link OperationInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void executeAuthorization(HashMap customerIdMap, OperationInput input) {
		// The result handler here is ExecuteAuthorizationHandler rather than a Callback-named
		// class.
		BaseModelInterface<ResponseExecuteAuthorization> bmi = new ExecuteAuthorizationHandler(this);
		// Same body shape as cancelOperation: extended properties, operation id and reason.
		RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId(), input.getReason());
		HashMap mHeaderMap = mergeMaps(customerIdMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					Call<ResponseExecuteAuthorization> c = api.executeAuthorization(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Cancel operations bulk.
	 *
	 * @param customerIdMap Map merged with the input's custom extra headers.
	 * @param input Object of type {@link ManageBulkInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void cancelOperationsBulk(HashMap customerIdMap, ManageBulkInput input) {
		// Bulk cancellation gets its own callback even though it shares RequestManageBulk and
		// ResponseGeneric with bulk approval.
		BaseModelInterface<ResponseGeneric> bmi = new CancelOperationsBulkCallback(this);
		// Identical body to manageOperationsBulk; only the endpoint below differs.
		RequestManageBulk request = new RequestManageBulk(input.getExtendedProperties(), input.getCollection(), input.getReason());
		HashMap mHeaderMap = mergeMaps(customerIdMap, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					// Apart from the callback, cancelBulkOperations is the only difference in the
					// call from manageOperationsBulk.
					Call<ResponseGeneric> c = api.cancelBulkOperations(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}

	/**
	 * Get pending operations count.
	 *
	 * @param input Object of type {@link GetOperationsInput} to provide parameters to fulfil parameters of request body.
	 */
	public final void getPendingOperationsCount(GetOperationsInput input) {
		// Count results use ResponseGetOperationsCount, so this needs a separate callback from the
		// list call.
		BaseModelInterface<ResponseGetOperationsCount> bmi = new PendingOperationsCountCallback(this);
		// Same twenty-six arguments in the same order as in getPendingOperations, including page
		// size, page number and ordering, which are sent to the count endpoint too.
		RequestGetOperations request = new RequestGetOperations(
				input.getExtendedProperties(),
				input.getCustomerId(),
				input.getChannelIds(),
				input.getTransactionIds(),
				input.getAccountFilters(),
				input.getStatusIds(),
				input.getMinTransactionValue(),
				input.getMaxTransactionValue(),
				input.getExternalId(),
				input.getOwnOperation(),
				input.getExtendedPropertyId(),
				input.getExtendedPropertyValue(),
				input.getBeginDate(),
				input.getEndDate(),
				input.getAllAccountsSelect(),
				input.getBeginExecutionDate(),
				input.getEndExecutionDate(),
				input.getOperationCreatorIds(),
				input.getCurrencies(),
				input.getBeginExpirationDate(),
				input.getEndExpirationDate(),
				input.getBeneficiaryAccount(),
				input.getPageSize(),
				input.getPageNumber(),
				input.getOrderBy(),
				input.getOrderDescending());
		// As with the list call, no customer-id map is merged.
		HashMap mHeaderMap = mergeMaps(null, input.getCustomExtraHeaders());
		NetworkService.getInstance().createWithCallback(mHeaderMap, false,
				api -> {
					// The count comes from fetchNotExecutedOperationsCount, whose name differs
					// from this method's but which receives the full filter request.
					Call<ResponseGetOperationsCount> c = api.fetchNotExecutedOperationsCount(request);
					executeTask(input.getComponentTag(), c, bmi);
				});
	}
}

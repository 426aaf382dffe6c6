/*
 * Requests the transaction types for the pending-operations filter and hands the outcome to a
 * listener. getBulkOperationTransactionType wraps the listener in a BaseModelInterface callback,
 * gets a BulkOperationFilterInterface service from NetworkService, and runs the call through
 * executeTask under the caller's componentTag. Nothing is kept between calls, since every call
 * builds its own callback, so several requests can be in flight at once.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads the transaction types the pending-operations filter offers.
 */
public class BulkOperationFilterModel extends BaseModel {

    /**
     * Receives the outcome of one request; componentTag comes back unchanged, so a caller with
     * several filter components can tell which one the reply belongs to.
     */
    public interface BulkOperationTransactionTypeListener {
        void onTransactionTypeSuccess(int componentTag, ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response);

        void onTransactionTypeFailed(int componentTag, String message, ErrorObj errorObj);
    }

    public void getBulkOperationTransactionType(int componentTag, BaseInput input, BulkOperationTransactionTypeListener listener) {
        BaseModelInterface<ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult>> callback =
                new BaseModelInterface<ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult>>() {
                    @Override
                    public void onTaskSuccess(Call<ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult>> call,
                                              Response<ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult>> response) {
                        // The raw body is passed on without a check, so a listener has to cope
                        // with a null body.
                        listener.onTransactionTypeSuccess(componentTag, response.body());
                    }

                    @Override
                    public void onTaskFailed(String message, ErrorObj errorObj) {
                        listener.onTransactionTypeFailed(componentTag, message, errorObj);
                    }
                };

        // The service arrives in a callback, so the request starts only once the service is ready;
        // the null and false arguments are passed as they stand.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.BulkOperationFilterInterface.class,
                api -> executeTask(componentTag, api.getBulkOperationTransactionType(input), callback));
    }
}

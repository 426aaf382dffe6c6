/*
 * Fetches every transaction rule from the server and reports the outcome to a
 * TransactionRulesListener. The request is a Retrofit POST with an empty body. NetworkService
 * builds the service and hands it to a lambda, which starts the call through BaseModel.executeTask
 * under the caller's tag.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TransactionRulesModel extends BaseModel {

    /**
     * The callback only forwards: a failure passes on its message and error, and a success passes
     * on the parsed response body, which is not checked here.
     */
    public void getAllTransactionRules(Integer tag, TransactionRulesListener transactionRulesListener) {
        BaseModelInterface<ResponseObjectResult<TransactionRulesResponse>> callback = new BaseModel.BaseModelInterface<ResponseObjectResult<TransactionRulesResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                transactionRulesListener.onGetAllTransactionRulesFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<TransactionRulesResponse>> call, Response<ResponseObjectResult<TransactionRulesResponse>> response) {
                transactionRulesListener.onGetAllTransactionRulesSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, TransactionRulesInterface.class,
                (service) -> {
                    Call<ResponseObjectResult<TransactionRulesResponse>> call = service.getAllTransactionRules(new RequestEmpty());
                    executeTask(tag, call, callback);
                });
    }

    /**
     * Retrofit endpoint description that createCustomServiceWithCallback turns into the service
     * passed to the lambda.
     */
    private interface TransactionRulesInterface {

        @POST("private/custom/TransactionRules/getAllTransactionRules")
        Call<ResponseObjectResult<TransactionRulesResponse>> getAllTransactionRules(@Body RequestEmpty body);

    }

    /**
     * Receiver of the fetch's outcome; TransactionRulesPresenter implements it.
     */
    public interface TransactionRulesListener {
        void onGetAllTransactionRulesSuccess(ResponseObjectResult<TransactionRulesResponse> response);

        void onGetAllTransactionRulesFailed(String message, ErrorObj error);
    }

}

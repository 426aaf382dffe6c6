/*
 * Loads every transaction configuration and remembers which transaction id the caller asked about.
 * loadTransactionConfiguration stores the input's transaction id and a fresh
 * core.TransactionConfigurationCallback listener in public fields. It then sends an empty request
 * that carries the input's extended properties. Inside the NetworkService callback it issues
 * fetchAllTransactionConfiguration and hands the call to executeTask with that listener. Because
 * the listener holds this model, it can read the stored id.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class TransactionConfigurationModel extends BaseModel {
    public final TransactionConfigurationCallback callback;
    /**
     * Overwritten on every load; a second load before the first result arrives replaces the id the
     * first listener would see.
     */
    public int transactionId;
    /**
     * Read by the lambda when it runs, not captured at call time, so a later load that replaces
     * this field also changes which listener an earlier pending request uses.
     */
    public core.TransactionConfigurationCallback taskListener;

    public TransactionConfigurationModel(TransactionConfigurationCallback callback) {
        this.callback = callback;
    }

    public void loadTransactionConfiguration(TransactionConfigurationInput input) {
        transactionId = input.getTransactionId();
        taskListener = new core.TransactionConfigurationCallback(this);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseAllTransactionConfiguration> call = api.fetchAllTransactionConfiguration(request);
                    executeTask(input.getComponentTag(), call, taskListener);
                });
    }

    public interface TransactionConfigurationCallback {
        void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response);

        /**
         * Overload carrying only a transaction id, next to the one that receives the full
         * response.
         */
        void onTransactionConfigurationSuccess(int transactionId);

        void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj);
    }
}

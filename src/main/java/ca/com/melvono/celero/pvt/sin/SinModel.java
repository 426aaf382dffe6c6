/*
 * Fetches the customer-has-SIN result from the remote service and relays the outcome to the single
 * listener given at construction. getCustomerHasSin adapts the base model's task callback to that
 * listener. It then builds the service through NetworkService with the given headers and cache
 * flag, and runs the call as task idTask through executeTask.
 */
package ca.com.melvono.celero.pvt.sin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SinModel extends BaseModel{

    /**
     * Fixed at construction, so every callback from this instance reaches the same listener.
     */
    private final CustomerHasSinListener customerHasSinListener;

    public SinModel(CustomerHasSinListener customerHasSinListener) {
        this.customerHasSinListener = customerHasSinListener;
    }

    public interface CustomerHasSinListener{
        void onCustomerHasSinSuccess(ResponseObjectResultDefault response);

        void onCustomerHasSinFailed(String message, ErrorObj errorObj);
    }

    /**
     * On success the listener gets only the response body, not the status or headers. On failure
     * the message and ErrorObj pass through unchanged.
     */
    public void getCustomerHasSin(Integer idTask, boolean cachedFirst, HashMap<String, String> headers){
        BaseModelInterface<ResponseObjectResultDefault> callback = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                customerHasSinListener.onCustomerHasSinFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                customerHasSinListener.onCustomerHasSinSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(headers, cachedFirst,
                CeleroConstants.OpenAccountInterface.class, openAccountInterface -> {
                    Call<ResponseObjectResultDefault> call = openAccountInterface.getCustomerHasSin();
                    executeTask(idTask, call, callback);
                });
    }
}

/*
 * Pays a utility entity and forwards the result to a UtilityPaymentListener. The model is its own
 * BaseModelInterface: utilityPayment passes this to executeTask, and the two overrides relay
 * success or failure straight to the listener. Every payment made through one instance therefore
 * reports to the same listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class UtilityPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseEntityPayment> {
    
    public final UtilityPaymentListener listener;
    
    public interface UtilityPaymentListener {
        void onUtilityPaymentSuccess(Response<ResponseEntityPayment> response);
        void onUtilityPaymentFailed(String code, ErrorObj error);
        
    }
    
    public UtilityPaymentModel(UtilityPaymentListener utilityPaymentListener) {
        this.listener = utilityPaymentListener;
    }
    
    public void utilityPayment(HashMap<String, String> map, UtilityPaymentInput utilityPaymentInput) {
        // The whole input goes to RequestUtilityPayment rather than individual fields.
        RequestUtilityPayment request = new RequestUtilityPayment(utilityPaymentInput);
        // The caller-supplied headers form the base, and the input's custom extra headers are
        // merged in. The result goes into a new local rather than back into map, as the transfer
        // model does.
        HashMap<String,String> headers = mergeMaps(map, utilityPaymentInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, apiService -> {
            final Call<ResponseEntityPayment> utilityPayment = apiService.payEntity(request);
            executeTask(utilityPaymentInput.getComponentTag(), utilityPayment, this);
        });
    }
    
    @Override
    public void onTaskSuccess(Call<ResponseEntityPayment> call, Response<ResponseEntityPayment> response) {
        // The Call is ignored; only the Response reaches the listener.
        listener.onUtilityPaymentSuccess(response);
    }
    
    @Override
    public void onTaskFailed(String code, ErrorObj error) {
        listener.onUtilityPaymentFailed(code, error);
    }
}

/*
 * Performs the auto-deposit contact lookup over the network and reports the outcome to a listener
 * fixed at construction. isAutoDepositContact wraps that listener in a BaseModelInterface that
 * forwards failure or success together with the caller's componentTag. It then obtains an
 * ETransfersAutoDepositInterface service from NetworkService and, inside the supplied callback,
 * builds the isAutodeposit call and passes it to executeTask with the same tag.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactRequest;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class IsAutoDepositContactModel extends BaseModel {

    /**
     * Receives both outcomes, and the componentTag passed with each lets the receiver match a
     * result to the request that produced it.
     */
    private final IsAutoDepositContactModelListener isAutoDepositContactModelListener;

    public IsAutoDepositContactModel(IsAutoDepositContactModelListener isAutoDepositContactModelListener) {
        this.isAutoDepositContactModelListener = isAutoDepositContactModelListener;
    }

    public interface IsAutoDepositContactModelListener {
        void IsAutoDepositContactSuccess(int componentTag, ResponseObjectResult<IsAutodepositContactResponse> responseObject);
        void IsAutoDepositContactFailed(int componentTag ,String message, ErrorObj errorObj);
    }

    public void isAutoDepositContact(Integer componentTag, IsAutodepositContactRequest request) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<IsAutodepositContactResponse>>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                isAutoDepositContactModelListener.IsAutoDepositContactFailed(componentTag, message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<IsAutodepositContactResponse>> call, Response<ResponseObjectResult<IsAutodepositContactResponse>> response) {
                // Only the response body is forwarded; the Call and Response wrappers are dropped
                // here.
                isAutoDepositContactModelListener.IsAutoDepositContactSuccess(componentTag, response.body());
            }
        };

        // Null goes where SendMoneyModel passes its request headers, and the call is created only
        // inside the callback.
        NetworkService.getInstance().createCustomServiceWithCallback(null,false, CeleroConstants.ETransfersAutoDepositInterface.class, (api) -> {
            Call<ResponseObjectResult<IsAutodepositContactResponse>> call = api.isAutodeposit(request);
            executeTask(componentTag, call, bmi);
        });
    }

}

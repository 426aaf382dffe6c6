/*
 * Requests the term-deposit options for the given product codes and reports the outcome to a
 * single listener. getTermsDeposit wraps the listener in a BaseModelInterface and obtains a
 * SelectTermDepositInterface service from NetworkService with the supplied headers and cookie
 * flag. It then sends the input through that service and passes the call to executeTask under the
 * caller's request id.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SelectTermDepositModel extends BaseModel {

    /**
     * The only receiver of results; fixed at construction.
     */
    private final SelectTermDepositListener selectTermDepositListener;

    public SelectTermDepositModel(SelectTermDepositListener selectTermDepositListener) {
        this.selectTermDepositListener = selectTermDepositListener;
    }

    public void getTermsDeposit(Integer requestId, boolean isCookieLoad, HashMap<String, String> customHeaders, SelectTermDepositInput input) {

        // On success only response.body() is forwarded, so the Retrofit call and response metadata
        // stay inside the model.
        BaseModelInterface<ResponseObjectResult<SelectTermResponse>> baseModelInterface = new BaseModelInterface<ResponseObjectResult<SelectTermResponse>>() {
            @Override
            public void onTaskFailed(String responseMessage, ErrorObj errorObj) {
                selectTermDepositListener.onGetTermsDepositFailed(responseMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<SelectTermResponse>> call, Response<ResponseObjectResult<SelectTermResponse>> response) {
                selectTermDepositListener.onGetTermsDepositSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(customHeaders, isCookieLoad, CeleroConstants.SelectTermDepositInterface.class, selectTermDepositInterface -> {
            // The caller's input is sent unchanged; this model adds nothing to it.
            Call<ResponseObjectResult<SelectTermResponse>> call = selectTermDepositInterface.getTermsDeposit(input);
            executeTask(requestId, call, baseModelInterface);
        });
    }


    public interface SelectTermDepositListener {

        void onGetTermsDepositSuccess(ResponseObjectResult<SelectTermResponse> selectTermDepositResult);

        void onGetTermsDepositFailed(String responseMessage, ErrorObj error);
    }
}

/*
 * Requests the card-nickname data for a set of customer products through the CardSettingsInterface
 * service and reports the outcome to a listener, tagged with the caller's componentTag.
 * getCardNickname first wraps the listener in a BaseModelInterface. It then asks NetworkService
 * for the service, and inside that callback it builds the Retrofit Call and hands it to
 * executeTask along with the wrapper. Success and failure reach the listener only through that
 * wrapper, carrying the tag the request was started with.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname.objects.GetCardNicknameRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import retrofit2.Call;
import retrofit2.Response;

public class GetCardNicknameModel extends BaseModel {

    /**
     * Receives the result of one request; both methods get back the componentTag given to
     * getCardNickname, so a single listener can match results to the requests that produced them.
     */
    public interface GetCardNicknameListener {
        void onGetCardNicknameSuccess(int componentTag, ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult> response);

        void onGetCardNicknameFailed(int componentTag, String message, ErrorObj errorObj);
    }

    /**
     * componentTag is a boxed Integer, but the listener methods take an int, so a null tag would
     * throw NullPointerException when it is unboxed inside either callback.
     */
    public void getCardNickname(final Integer componentTag, GetCardNicknameRequest request,
                                final GetCardNicknameListener getCardSettingsModelListener) {

        BaseModelInterface<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>> bmi = new BaseModelInterface<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                getCardSettingsModelListener.onGetCardNicknameFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>> call,
                                      Response<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>> response) {
                // Only the parsed body is passed on; the Call and the raw Response stop here.
                getCardSettingsModelListener.onGetCardNicknameSuccess(componentTag, response.body());
            }
        };
        // The Call can only be built inside this callback, because that is the only place the
        // service instance csi is available.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.CardSettingsInterface.class, csi -> {
            // request is captured by reference, so changing it before this callback runs changes
            // what is sent.
            Call<ResponseObjectResult<ResponseCustomerProducts.ResponseCustomerProductsResult>> myTask = csi.getCardNickname(request);
            executeTask(componentTag, myTask, bmi);
        });
    }

}

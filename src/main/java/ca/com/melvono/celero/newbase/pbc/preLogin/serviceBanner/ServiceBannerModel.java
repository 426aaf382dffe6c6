/*
 * Fetches the service banner for the pre-login screens and reports the result through a listener.
 * getSServiceBanner wraps the listener in a BaseModel callback and asks NetworkService for a
 * PreLoginInterface service. It builds the Retrofit call from the request and hands it to
 * BaseModel.executeTask, and the callback then routes failure or success back with the caller's
 * componentTag.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerRequest;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceBannerModel extends BaseModel {

    public ServiceBannerModel() {
        super();
    }

    /**
     * componentTag is echoed back on both outcomes and must be non-null, since both listener
     * methods take an int and unboxing a null Integer throws.
     */
    public void getSServiceBanner(Integer componentTag, ServiceBannerRequest request, GetServiceBannerListener listener) {
        BaseModel.BaseModelInterface<ResponseObjectResult<ServiceBannerResponse>> bmi =
                new BaseModel.BaseModelInterface<ResponseObjectResult<ServiceBannerResponse>>() {
                    @Override
                    public void onTaskFailed(String message, ErrorObj errorObj) {
                        listener.onGetServiceBannerFailed(componentTag, message, errorObj);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseObjectResult<ServiceBannerResponse>> call,
                                              Response<ResponseObjectResult<ServiceBannerResponse>> response) {
                        // Only the deserialized body is passed on; the status code and headers
                        // stop here.
                        listener.onGetServiceBannerSuccess(componentTag, response.body());
                    }
                };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.PreLoginInterface.class,
                preLoginInterface -> {
                    Call<ResponseObjectResult<ServiceBannerResponse>> serviceBanner =
                            preLoginInterface.getServiceBanner(request);
                    // The call is built and executed inside the service callback, so nothing is
                    // sent until NetworkService invokes this lambda with the service object.
                    executeTask(componentTag, serviceBanner, bmi);
                });
    }

    public interface GetServiceBannerListener {
        void onGetServiceBannerSuccess(int componentTag, ResponseObjectResult<ServiceBannerResponse> response);

        void onGetServiceBannerFailed(int componentTag, String errorMsg, ErrorObj errorObj);
    }
}

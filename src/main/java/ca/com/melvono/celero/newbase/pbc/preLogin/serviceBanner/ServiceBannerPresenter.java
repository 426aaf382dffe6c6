/*
 * Drives a banner request for a ServiceBannerView. It shows the loading indicator and starts the
 * fetch on a new ServiceBannerModel with itself as listener. On either outcome it hides the
 * indicator before passing the result on.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerRequest;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public class ServiceBannerPresenter extends BasePresenter<ServiceBannerView> implements ServiceBannerModel.GetServiceBannerListener {

    /**
     * Each call builds its own model, so concurrent requests share no model state and are told
     * apart only by componentTag.
     */
    public void getServiceBanner(int componentTag, ServiceBannerRequest request) {
        getViewState().showLoading();
        new ServiceBannerModel().getSServiceBanner(componentTag, request, this);
    }

    @Override
    public void onGetServiceBannerSuccess(int componentTag, ResponseObjectResult<ServiceBannerResponse> response) {
        getViewState().hideLoading();
        getViewState().onGetServiceBannerSuccess(componentTag, response);
    }

    @Override
    public void onGetServiceBannerFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetServiceBannerFailed(componentTag, errorMessage, errorObj);
    }
}

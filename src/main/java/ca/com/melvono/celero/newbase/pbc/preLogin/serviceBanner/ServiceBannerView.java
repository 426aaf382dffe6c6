/*
 * Screen-side callbacks for the banner request; the loading calls come from BaseView. componentTag
 * is the value the caller gave the presenter, returned unchanged so one view can match results to
 * several requests.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner.objects.ServiceBannerResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ServiceBannerView extends BaseView {
    void onGetServiceBannerSuccess(int componentTag, ResponseObjectResult<ServiceBannerResponse> response);

    void onGetServiceBannerFailed(int componentTag, String errorMsg, ErrorObj errorObj);
}

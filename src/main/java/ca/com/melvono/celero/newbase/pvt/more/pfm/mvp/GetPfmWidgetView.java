/*
 * Contract the PFM widget screen implements: besides BaseView's members, it receives the failure
 * or the response of a widget request, each with the componentTag the request was started with.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface GetPfmWidgetView extends BaseView {

    void onGetPfmWidgetFailed(int componentTag, String errorKey, ErrorObj errorObj);

    void onGetPfmWidgetSuccess(int componentTag, ResponseObjectResult<PfmWidgetResponse> response);
}

/*
 * Contract a screen implements to receive card-settings results; besides BaseView's loading calls,
 * it gets either the response or the error details, each with the componentTag the request was
 * started with.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface GetCardSettingsView extends BaseView {
    void onGetCardSettingsSuccess(int componentTag, ResponseObjectResult<GetCardSettingsResponse> response);

    void onGetCardSettingsFailed(int componentTag, String errorMessage, ErrorObj errorObj);
}

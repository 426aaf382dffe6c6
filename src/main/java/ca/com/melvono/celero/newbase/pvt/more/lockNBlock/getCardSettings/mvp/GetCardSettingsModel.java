/*
 * Fetches card settings for a GetCardSettingsRequest through the CardSettingsInterface service and
 * reports either the parsed GetCardSettingsResponse or the error to a listener, tagged with
 * componentTag. The listener is wrapped in a BaseModelInterface first. NetworkService then
 * supplies the service in a callback, where the Call is built and passed to executeTask along with
 * that wrapper.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class GetCardSettingsModel extends BaseModel {

    /**
     * Each method returns the componentTag from getCardSettings, so one listener can match results
     * to requests.
     */
    public interface GetCardSettingsModelListener {
        void onGetCardSettingsSuccess(int componentTag, ResponseObjectResult<GetCardSettingsResponse> response);

        void onGetCardSettingsFailed(int componentTag, String message, ErrorObj errorObj);
    }

    /**
     * A null componentTag would throw NullPointerException when it is unboxed for the listener's
     * int parameter inside either callback.
     */
    public void getCardSettings(final Integer componentTag, GetCardSettingsRequest request,
                                final GetCardSettingsModelListener getCardSettingsModelListener) {

        BaseModelInterface<ResponseObjectResult<GetCardSettingsResponse>> bmi = new BaseModelInterface<ResponseObjectResult<GetCardSettingsResponse>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errObj) {
                getCardSettingsModelListener.onGetCardSettingsFailed(componentTag, errorMessage, errObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<GetCardSettingsResponse>> call,
                                      Response<ResponseObjectResult<GetCardSettingsResponse>> response) {
                // Only response.body() is passed on; the Call and response headers never reach the
                // listener.
                getCardSettingsModelListener.onGetCardSettingsSuccess(componentTag, response.body());
            }
        };
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.CardSettingsInterface.class, csi -> {
            // request is captured by reference, so changes made to it before this callback runs
            // are included in what is sent.
            Call<ResponseObjectResult<GetCardSettingsResponse>> myTask = csi.getCardSettings(request);
            executeTask(componentTag, myTask, bmi);
        });
    }

}

/*
 * Fetches PFM widget data over the network and reports the outcome to a listener, tagged with the
 * caller's component tag. getPfmWidget wraps the listener in a BaseModelInterface adapter and
 * obtains a PfmWidgetsApiInterface from NetworkService. Inside that callback it builds the
 * Retrofit call from the input and passes it to executeTask under the same tag, so each result
 * reaches the listener through the adapter.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PFMWidgetsInput;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class GetPfmWidgetModel extends BaseModel {

    /**
     * Callback pair the caller implements; componentTag is echoed back unchanged so one listener
     * can tell which request answered.
     */
    public interface GetPfmWidgetModelListener {

        void onGetPfmWidgetFailed(int componentTag, String errorKey, ErrorObj errorObj);

        void onGetPfmWidgetSuccess(int componentTag, ResponseObjectResult<PfmWidgetResponse> response);
    }

    public void getPfmWidget(final Integer componentTag, final PFMWidgetsInput input, final GetPfmWidgetModelListener getPfmWidgetModelListener) {

        BaseModel.BaseModelInterface<ResponseObjectResult<PfmWidgetResponse>> bmi = new BaseModelInterface<ResponseObjectResult<PfmWidgetResponse>>() {
            @Override
            public void onTaskFailed(String errorKey, ErrorObj errorObj) {
                getPfmWidgetModelListener.onGetPfmWidgetFailed(componentTag, errorKey, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<PfmWidgetResponse>> call, Response<ResponseObjectResult<PfmWidgetResponse>> response) {
                // The Retrofit body is forwarded without a check, and Retrofit returns null from
                // body() when the response was not successful or carried no body, so implementers
                // must handle a null response.
                getPfmWidgetModelListener.onGetPfmWidgetSuccess(componentTag, response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.PfmWidgetsApiInterface.class, apiInterface -> {
            Call<ResponseObjectResult<PfmWidgetResponse>> call = apiInterface.getPfmWidgets(input);
            executeTask(componentTag.intValue(), call, bmi);
        });
    }
}

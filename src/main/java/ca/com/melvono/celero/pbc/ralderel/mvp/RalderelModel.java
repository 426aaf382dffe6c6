/*
 * Fetches the Ralderel configuration and reports it to a RalderelConfigurationListener. The
 * BaseModelInterface callback is built first. NetworkService then supplies a RalderelInterface
 * service, and the call runs through BaseModel.executeTask, which later invokes that callback.
 */
package ca.com.melvono.celero.pbc.ralderel.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pbc.ralderel.response.RalderelConfigurationResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model that fetches the Ralderel configuration and reports the outcome to a listener, tagged with
 * the caller's component tag.
 */
public class RalderelModel extends BaseModel {

    /**
     * componentTag is both the task id given to executeTask and the value echoed to the listener,
     * so a caller with several requests in flight can tell the replies apart.
     */
    public void getRalderelConfiguration(int componentTag, RalderelConfigurationListener ralderelConfigurationListener) {
        BaseModelInterface<ResponseObjectResult<RalderelConfigurationResult>> bmi = new BaseModelInterface<ResponseObjectResult<RalderelConfigurationResult>>() {

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                ralderelConfigurationListener.onGetRalderelConfigurationFailed(componentTag, message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<RalderelConfigurationResult>> call, Response<ResponseObjectResult<RalderelConfigurationResult>> response) {
                // Success requires the response, its body and the body's result all to be present.
                // Otherwise the listener gets a failure with an empty message and a null ErrorObj,
                // so failure handlers must accept a null error.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    ralderelConfigurationListener.onGetRalderelConfigurationSuccess(componentTag, response.body().getResult());
                } else {
                    ralderelConfigurationListener.onGetRalderelConfigurationFailed(componentTag, "", null);
                }
            }
        };
        // The call is created and executed inside this callback because the RalderelInterface
        // instance is only available here.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.RalderelInterface.class, ui -> {
            executeTask(componentTag, ui.getRalderelConfiguration(), bmi);
        });
    }

    /**
     * Both callbacks echo back the tag passed to getRalderelConfiguration so the caller can match
     * replies to requests.
     */
    interface RalderelConfigurationListener {
        void onGetRalderelConfigurationSuccess(int TAG, RalderelConfigurationResult ralderelConfigurationResult);

        void onGetRalderelConfigurationFailed(int TAG, String errorDescription, ErrorObj error);
    }
}

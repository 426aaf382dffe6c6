/*
 * Requests the intended-use items for opening an account and reports the result to one listener.
 * getIntendedItems gets an OpenAccountInterface service from NetworkService, builds the Retrofit
 * call from the given input and runs it through BaseModel.executeTask under the caller's task id.
 * On success the listener receives the whole response body, so the presenter and view unpack the
 * result themselves. On failure the message and error object are forwarded unchanged.
 */
package ca.com.melvono.celero.pvt.accounts.open.intended;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.intended.IntendedUseOutput;
import ca.com.melvono.celero.objects.accounts.open.intended.OpenAccountIntendedInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountIntendedModel extends BaseModel {

    /**
     * Implemented by OpenAccountIntendedPresenter, which turns both outcomes into view-state
     * commands.
     */
    public interface OpenAccountIntendedListener {
        void onGetIntendedItemsSuccess(ResponseObjectResult<IntendedUseOutput> resultObj);

        void onGetIntendedItemsSuccessFailed(String message, ErrorObj errorObj);
    }

    /**
     * Set in the constructor and read by the callback when the request completes.
     */
    private OpenAccountIntendedListener openAccountIntendedListener;

    public OpenAccountIntendedModel(OpenAccountIntendedListener openAccountIntendedListener) {
        this.openAccountIntendedListener = openAccountIntendedListener;
    }

    /**
     * task is captured by the lambda and only passed to executeTask, while mapData and
     * showCustomMessage go to NetworkService as given.
     */
    public void getIntendedItems(final Integer task, boolean showCustomMessage, HashMap<String, String> mapData, OpenAccountIntendedInput intendedInput) {

        BaseModelInterface<ResponseObjectResult<IntendedUseOutput>> callback = new BaseModelInterface<ResponseObjectResult<IntendedUseOutput>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<IntendedUseOutput>> call, Response<ResponseObjectResult<IntendedUseOutput>> response) {
                // The body is forwarded as is, wrapper included, so the listener gets a
                // ResponseObjectResult rather than the IntendedUseOutput inside it.
                openAccountIntendedListener.onGetIntendedItemsSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                openAccountIntendedListener.onGetIntendedItemsSuccessFailed(message, errorObj);
            }
        };

        NetworkService.getInstance().
                createCustomServiceWithCallback(mapData,
                        showCustomMessage,
                        CeleroConstants.OpenAccountInterface.class,
                        (CeleroConstants.OpenAccountInterface openAccountInterface) -> {
                            Call<ResponseObjectResult<IntendedUseOutput>> submitClient;
                            // The call is built inside the lambda, where the typed service is
                            // available, and executed right after with the shared callback.
                            submitClient = openAccountInterface.getIntendedItems(intendedInput);
                            executeTask(task, submitClient, callback);
                        });

    }
}

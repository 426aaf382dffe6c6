/*
 * Fetches the minor account types for an account grouping and reports them to one listener. The
 * caller supplies a task id, a header map, a message flag and the request input. The model gets an
 * OpenAccountGroupingTypeInterface service from NetworkService, builds the Retrofit call from the
 * input and passes it, with a callback, to BaseModel.executeTask. On success the callback unwraps
 * the response down to its MinorType list; on failure it forwards the message and error object
 * unchanged.
 */
package ca.com.melvono.celero.pvt.accounts.open.groupingType;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;
import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorTypesResponse;
import ca.com.melvono.celero.objects.accounts.open.groupingType.OpenAccountGroupingTypeInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountGroupingTypeModel extends BaseModel {

    /**
     * Receives the outcome of one request; OpenAccountGroupingTypePresenter implements it and
     * passes both outcomes on to its view state.
     */
    public interface OpenAccountGroupingTypeListener {
        void onOpenAccountGroupingTypeSuccess(ArrayList<MinorType> minorTypes);

        void onOpenAccountGroupingTypeFailed(String message, ErrorObj errorObj);
    }

    /**
     * Set once in the constructor; every callback built by getOpenAccountGroupingType reports
     * here.
     */
    private final OpenAccountGroupingTypeListener mOpenAccountGroupingTypeListener;

    public OpenAccountGroupingTypeModel(OpenAccountGroupingTypeListener openAccountGroupingTypeListener) {
        this.mOpenAccountGroupingTypeListener = openAccountGroupingTypeListener;
    }

    /**
     * taskId is only passed through to executeTask, and mapData and showCustomMessage go straight
     * to NetworkService.
     */
    public void getOpenAccountGroupingType(Integer taskId, boolean showCustomMessage, HashMap<String, String> mapData, OpenAccountGroupingTypeInput builder) {

        BaseModelInterface<ResponseObjectResult<MinorTypesResponse>> callback = new BaseModelInterface<ResponseObjectResult<MinorTypesResponse>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<MinorTypesResponse>> call, Response<ResponseObjectResult<MinorTypesResponse>> t) {
                // Only the list is forwarded, reached through body, then result, then its minor
                // types.
                mOpenAccountGroupingTypeListener.onOpenAccountGroupingTypeSuccess(t.body().getResult().getMinorTypes());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                mOpenAccountGroupingTypeListener.onOpenAccountGroupingTypeFailed(message, errorObj);
            }
        };
        NetworkService.getInstance().createCustomServiceWithCallback(mapData, showCustomMessage,
                CeleroConstants.OpenAccountGroupingTypeInterface.class, (CeleroConstants.OpenAccountGroupingTypeInterface service) -> {
                    // The call is built inside the lambda because that is where the typed service
                    // instance is available.
                    Call<ResponseObjectResult<MinorTypesResponse>> call = service.getAccountGroupingTypes(builder);
                    executeTask(taskId, call, callback);

                });
    }
}

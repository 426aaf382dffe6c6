/*
 * Fetches the list of account major types from the server and hands the outcome to the listener
 * given at construction. getOpenAccountMajorType builds a callback adapter that forwards failure
 * and success to that listener. It then asks the network service for the typed Retrofit interface,
 * using the given headers and safe-API flag. Inside that callback it creates the call and runs it
 * through the inherited executeTask under the caller's request id.
 */
package ca.com.melvono.celero.pvt.accounts.open.majorType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.objects.accounts.open.majorType.OpenAccountMajorTypeResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountMajorTypeModel extends BaseModel {

    private final OpenAccountMajorTypeListener mOpenAccountMajorTypeListener;

    public interface OpenAccountMajorTypeListener {
        void onOpenAccountMajorTypeSuccess(@NonNull OpenAccountMajorTypeResult response);

        void onOpenAccountMajorTypeFailed(@Nullable final String errorMessage, @Nullable final ErrorObj errorObj);
    }

    public OpenAccountMajorTypeModel(OpenAccountMajorTypeListener listener) {
        mOpenAccountMajorTypeListener = listener;
    }

    /**
     * The request id goes to executeTask; the presenter passes the literal 0 and also checks that
     * same id with existPendingTasks.
     */
    public void getOpenAccountMajorType(Integer request_ID, boolean useSafeApi, HashMap<String, String> headers, BaseInput input) {

        BaseModelInterface<OpenAccountMajorTypeResult> bmi = new BaseModelInterface<OpenAccountMajorTypeResult>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorDescription) {
                mOpenAccountMajorTypeListener.onOpenAccountMajorTypeFailed(message, errorDescription);
            }

            @Override
            public void onTaskSuccess(Call<OpenAccountMajorTypeResult> call, Response<OpenAccountMajorTypeResult> response) {
                // Only the body reaches the listener; the status code and headers of the Response
                // are not passed on.
                mOpenAccountMajorTypeListener.onOpenAccountMajorTypeSuccess(response.body());
            }
        };

        // The call is created and started only inside this callback, once the network service
        // hands back the interface.
        NetworkService.getInstance().createCustomServiceWithCallback(headers, useSafeApi, CeleroConstants.OpenAccountMajorTypeInterface.class, intrfc -> {
            // Each fetch sends a new, empty request object as the body.
            Call<OpenAccountMajorTypeResult> repeatTransferRequestCall = intrfc.getAccountMajorTypes(new RequestEmpty());
            executeTask(request_ID, repeatTransferRequestCall, bmi);
        });
    }
}

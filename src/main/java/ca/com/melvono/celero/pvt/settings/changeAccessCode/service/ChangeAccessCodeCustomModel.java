/*
 * Sends one change-access-code request and reports its outcome to a listener that is fixed at
 * construction. changeAccessCode wraps that listener in a BaseModelInterface adapter. It then asks
 * NetworkService to build a ChangeAccessCodeInterface service with the given headers, and inside
 * the callback it creates the Retrofit call and passes it to executeTask under the component tag.
 * The adapter forwards a success as the response body and a failure as its description and error
 * object.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeAccessCodeCustomModel extends BaseModel {

    private final ChangeAccessCodeListener changeAccessCodeListener;

    public ChangeAccessCodeCustomModel(ChangeAccessCodeListener listener) {
        changeAccessCodeListener = listener;
    }

    public void changeAccessCode(Integer componentTag, HashMap<String, String> headers,
                                 final ChangeAccessCodeCustomInput input) {

        BaseModelInterface<ResponseObjectResultCredentials> changeAccessCodeModelInterface = new BaseModelInterface<ResponseObjectResultCredentials>() {

            @Override
            public void onTaskFailed(String errorDescription, ErrorObj errorObj) {
                changeAccessCodeListener.onChangeAccessCodeFailed(errorDescription, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                // Forwards response.body() unchanged. Retrofit returns null for it when there is
                // no body.
                changeAccessCodeListener.onChangeAccessCodeSuccess(response.body());
            }

        };

        // The service is delivered through a callback, so the call is built and executed only when
        // NetworkService invokes this lambda, not when changeAccessCode returns.
        NetworkService.getInstance().createCustomServiceWithCallback(headers, false, CeleroConstants.ChangeAccessCodeInterface.class,
                changeAccessCodeInterface -> {
                    Call<ResponseObjectResultCredentials> changeAccessCodeInterfaceCall =
                            changeAccessCodeInterface.changeAccessCode(input);

                    // The tag is what BaseModel.existPendingTasks is queried with, so the
                    // presenter's check uses the same value, 0, that is passed here.
                    executeTask(componentTag, changeAccessCodeInterfaceCall, changeAccessCodeModelInterface);

                });
    }

    public interface ChangeAccessCodeListener {
        void onChangeAccessCodeSuccess(ResponseObjectResultCredentials response);

        void onChangeAccessCodeFailed(String errorDescription, ErrorObj errorObj);
    }
}

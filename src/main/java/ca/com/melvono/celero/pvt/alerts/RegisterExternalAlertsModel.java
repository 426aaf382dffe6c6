/*
 * Sends a register-external-alerts request and reports the outcome through a listener.
 * registerExternalAlert wraps the listener in a BaseModelInterface callback. It then asks
 * NetworkService for a service of the RegisterExternalAlertsInterface type. Once that service is
 * handed to the lambda, it builds the Retrofit call and passes it, with the task id and callback,
 * to executeTask. RegisterExternalAlertListener is the two-method contract callers implement to
 * receive either the failure message and error object or the response body.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterExternalAlertsModel extends BaseModel {
    public RegisterExternalAlertsModel() {
    }

    public void registerExternalAlert(Integer taskId, RegisterExternalAlertsRequest registerExternalAlertsRequest, RegisterExternalAlertListener registerExternalAlertListener) {
        BaseModel.BaseModelInterface<ResponseObjectResultDefault> bmi = new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                registerExternalAlertListener.onRegisterExternalAlertFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // Only the parsed body reaches the listener; the status and headers held by the
                // Response are not passed on.
                registerExternalAlertListener.onRegisterExternalAlertSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.RegisterExternalAlertsInterface.class, reai -> {
                Call<ResponseObjectResultDefault> call = reai.registerExternalAlerts(registerExternalAlertsRequest);
                executeTask(taskId, call, bmi);
        });
    }

    public interface RegisterExternalAlertListener {
        void onRegisterExternalAlertFailed(String str, ErrorObj errorObj);

        void onRegisterExternalAlertSuccess(ResponseObjectResultDefault responseObjectResultDefault);
    }
}

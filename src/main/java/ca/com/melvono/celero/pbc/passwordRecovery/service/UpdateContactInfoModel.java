/*
 * Sends the contact-info update request and reports how it ended to an UpdateContactInfoListener.
 * updateContactInfo wraps the listener in the base model's task callbacks and asks NetworkService
 * for a PasswordRecoverInterface service. Once that service arrives, it builds the call and runs
 * it through executeTask under the caller's component id.
 */
package ca.com.melvono.celero.pbc.passwordRecovery.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateContactInfoModel extends BaseModel {

    public void updateContactInfo(Integer componentId, UpdateContactInfoListener updateContactInfoListener){
        // Failures pass the message and error object through unchanged; successes pass only
        // response.body(), so the listener never sees status or headers.
        BaseModelInterface baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                updateContactInfoListener.onUpdateContactInfoFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                updateContactInfoListener.onUpdateContactInfoSuccess(response.body());
            }
        };

        // No request exists until this callback runs; o is cast to the interface class passed
        // below, so the two must match.
        NetworkService.CreateCustomApiInterfaceCallback requestInterface = o -> {
            Call<ResponseObjectResultDefault> call =
                    ((CeleroConstants.PasswordRecoverInterface)o).updateContactInfo();
            executeTask(componentId, call, baseModelInterface);
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.PasswordRecoverInterface.class, requestInterface);
    }

    public interface UpdateContactInfoListener {
        void onUpdateContactInfoFailed(String message, ErrorObj errorObj);
        void onUpdateContactInfoSuccess(ResponseObjectResultDefault responseObjectResultDefault);
    }

}

/*
 * Asks the server to delete a device's biometric access code and reports the result to a
 * BiometricAccessListener. The request and headers are prepared up front. The Call is created only
 * once NetworkService passes an API service to the lambda, which hands it to executeTask with a
 * DeleteBiometricAccessCallback built from this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class BiometricAccessModel extends BaseModel {
    
    public final BiometricAccessListener listener;
    
    public interface BiometricAccessListener {
        void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response);
        void onDeleteBiometricAccessFailed(String code, ErrorObj error);
    }
    
    public BiometricAccessModel(BiometricAccessListener biometricAccessListener) {
        this.listener = biometricAccessListener;
    }
    
    public void deleteBiometricAccessCode(DeleteBiometricAccessCodeInput deleteBiometricAccessCodeInput) {
        final DeleteBiometricAccessCallback deleteBiometricAccessCallback = new DeleteBiometricAccessCallback(this);
        // Device id and credential type are taken from the input as given, so the caller chooses
        // which device's code is removed.
        final RequestDeleteBiometricAccessCode request = new RequestDeleteBiometricAccessCode(deleteBiometricAccessCodeInput.getExtendedProperties(), deleteBiometricAccessCodeInput.getDeviceId(), deleteBiometricAccessCodeInput.getCredentialType());
        // There is no caller header map here, unlike the access-code change: null is the base, and
        // only the input's custom extra headers are merged.
        final HashMap<String, String> mergeMaps = BaseModel.mergeMaps(null, deleteBiometricAccessCodeInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergeMaps, false, apiService -> {
            Call<ResponseGenericConfirmation> call = apiService.deleteDeviceAccessCode(request);
            executeTask(deleteBiometricAccessCodeInput.getComponentTag(), call, deleteBiometricAccessCallback);
        });
    }
}

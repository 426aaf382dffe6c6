/*
 * Registers a new biometric access code on the server and reports the outcome to a listener
 * supplied at construction. registerNewBiometricAccessCode builds the request from the input and
 * merges the input's extra headers, then asks NetworkService for an api interface. Once that
 * arrives, the call is created and handed to executeTask with a RegisterBiometricAccessCallback
 * that is made for each call and tied to this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class BiometricAccessCodeModel extends BaseModel {
    public final RegisterNewBiometricAccessListener registerListener;

    public BiometricAccessCodeModel(RegisterNewBiometricAccessListener registerListener) {
        this.registerListener = registerListener;
    }

    public final void registerNewBiometricAccessCode(final RegisterNewBiometricAccessCodeInput input)
    {
        RegisterBiometricAccessCallback registerBiometricAccessCallback = new RegisterBiometricAccessCallback(this);
        // The credential type is turned into its numeric type id here, so the input must carry a
        // non-null credential type or this line throws a NullPointerException.
        RequestRegisterNewBiometricAccessCode requestRegisterNewBiometricAccessCode = new RequestRegisterNewBiometricAccessCode(input.getExtendedProperties(), input.getDeviceId(), input.getSecurityKey(), input.getCredentialType().getTypeId());
        // No caller header map is taken, so null is passed as the base map and the input's custom
        // extra headers are merged into it.
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseRegisterNewBiometricAccessCode> call = apiInterface.registerBiometricAccessCode(requestRegisterNewBiometricAccessCode);
            executeTask(input.getComponentTag(), call, registerBiometricAccessCallback);
        });

    }

    //Interfaces
    public interface RegisterNewBiometricAccessListener {
        void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> body);
        void onRegisterNewBiometricAccessFailed(String errorCode, ErrorObj errObj);
    }
}

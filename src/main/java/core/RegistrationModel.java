/*
 * Registers a customer and reports the outcome to one listener. register combines the given
 * password, email and phone with the configured username and the session's auth credential type,
 * and merges the input's extra headers. Once NetworkService supplies an api interface, it runs the
 * call through executeTask with a RegistrationCallback stored in a field.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.RegistrationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class RegistrationModel extends BaseModel {
    public final RegistrationListener registrationListener;
    public RegistrationCallback registrationCallback;

    public RegistrationModel(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public final void register(String password, String email, String phone, final RegistrationInput input)
    {
        this.registrationCallback = new RegistrationCallback(this);
        // The username is not taken from the input but read from ConfigData, and the credential
        // type from the SessionInformation singleton, so their values at call time are what get
        // sent.
        RequestRegistration requestRegistration = new RequestRegistration(input.getExtendedProperties(), ConfigData.getConfigUsername(), password, email, phone, SessionInformation.getSingleton().getAuthCredentialType());
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseGeneric> call = apiInterface.registerCustomer(requestRegistration);
            // The field is read when the lambda runs, so a second register call made before then
            // would leave both calls with the newer callback.
            executeTask(input.getComponentTag(), call, this.registrationCallback);
        });

    }

    //Interfaces
    public interface RegistrationListener {
        void onRegistrationSuccess(Response<ResponseGeneric> response);
        void onRegistrationFailed(String errorCode, ErrorObj errObj);
    }
}

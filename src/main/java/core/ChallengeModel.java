/*
 * Builds a credential challenge request and, once NetworkService has an API service ready, runs
 * the call through executeTask under the input's component tag. The authentication data draws on
 * three sources: the credential type from the input, the device id from stored configuration, and
 * a value that FetchSecretTask produces from the challenge state type.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model that asks the server for a challenge; results reach the listener through
 * core.ChallengeCallback.
 */
public final class ChallengeModel extends BaseModel {
    
    public final ChallengeCallback listener;
    
    public interface ChallengeCallback {
        void onChallengeSuccess(Response<ResponseChallenge> response);
        void onChallengeFailed(String code, ErrorObj error);
        
    }
    
    public ChallengeModel(ChallengeCallback challengeCallback) {
        this.listener = challengeCallback;
    }
    
    public void requestChallenge(ChallengeInput input) {
        // The package prefix is required: inside this class the simple name ChallengeCallback
        // resolves to the nested listener interface, so core.ChallengeCallback is the only way to
        // reach the top-level callback class.
        final core.ChallengeCallback requestChallengeCallback = new core.ChallengeCallback(this);
        // Several AuthenticationData arguments and the second RequestChallenge argument are passed
        // as null. Only the credential type, the device id and the encrypted state value are
        // filled in.
        final RequestChallenge request = new RequestChallenge(input.getExtendedProperties(), null, new AuthenticationData(null, null, input.getCredentialType(), null, ConfigData.getDeviceId(), FetchSecretTask.encryptPasswordInteractionID(input.getChallengeStateType().getValue())));
        final HashMap<String, String> mergeMaps = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergeMaps, false, apiService -> {
                    Call<ResponseChallenge> call = apiService.requestCredentialChallenge(request);
                    executeTask(input.getComponentTag(), call, requestChallengeCallback);
                }); }
}

/*
 * Starts the two network calls of the first password-recovery step and routes each result to its
 * own listener. A public method builds the request, stores a new callback in the matching field
 * and asks NetworkService for an api instance. Once that arrives, the lambda creates the Retrofit
 * call and passes it with the tag to executeTask. The outcome reaches the callback, which reads
 * the listener back from this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model for the two password-recovery calls. Each call installs a fresh callback in a public
 * field, and results go to the listener matching that call.
 */
public final class PasswordRecoveryStep1Model extends BaseModel {
    /**
     * Public and reassigned on each validateRecoverUser call; the request lambda reads it when it
     * runs, so it holds the callback of the latest call.
     */
    public PasswordRecoveryStep1ValidateRecoverUserCallback validateRecoverUserCallback;
    public final ValidateRecoverUserListener validateRecoverUserListener;
    public PasswordRecoveryStep1IdentityKeysCallback identityKeysCallback;
    public final IdentityKeysListener identityKeysListener;

    /**
     * Both listeners are final and the callbacks call them without a null check, so passing null
     * makes the matching result throw a NullPointerException when it arrives.
     */
    public PasswordRecoveryStep1Model(IdentityKeysListener identityKeysListener, ValidateRecoverUserListener validateRecoverUserListener) {
        this.identityKeysListener = identityKeysListener;
        this.validateRecoverUserListener = validateRecoverUserListener;
    }

    /**
     * Replaces the stored callback on every call. A second call before the first completes means
     * both requests report through callbacks on this same model and the same listener.
     */
    public final void validateRecoverUser(RecoverData recoverData, final Integer tag, HashMap extraHeaders) {
        this.validateRecoverUserCallback = new PasswordRecoveryStep1ValidateRecoverUserCallback(this);
        RequestValidateRecoverUser baseModel = new RequestValidateRecoverUser(recoverData);
        // The extra headers are passed through as given, without mergeMaps, so only the caller's
        // map is sent. The false flag is the opposite of what the related-customers and
        // payments-plan calls pass.
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            // The request object was built outside the lambda, so recoverData is wrapped once per
            // call no matter when the service becomes ready.
            Call<ResponseValidateRecoverUser> call = api.validateRecoverUser(baseModel);
            executeTask(tag, call, this.validateRecoverUserCallback);
        });
    }

    /**
     * Sends no caller headers and an empty request body, so nothing from the user goes into this
     * request.
     */
    public final void getIdentityKeys(final Integer tag) {
        this.identityKeysCallback = new PasswordRecoveryStep1IdentityKeysCallback(this);
        RequestEmpty baseModel = new RequestEmpty();
        NetworkService.getInstance().createWithCallback(null, false, api -> {
            Call<ResponseIdentityKeys> call = api.fetchIdentityKeys(baseModel);
            // Reads the callback field when the lambda runs, not when the request is built. A
            // later call to getIdentityKeys in between would swap in its own callback.
            executeTask(tag, call, identityKeysCallback);
        });
    }


    /**
     * Implemented by the screen; success receives the raw Retrofit response, and failure receives
     * a message plus the ErrorObj from the task.
     */
    public interface ValidateRecoverUserListener {
        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response);
        void onValidateRecoverUserFailed(String error, ErrorObj errorObj);
    }

    public interface IdentityKeysListener {
        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> response);
        void onGetIdentityKeysFailed(String error, ErrorObj errorObj);
    }
}

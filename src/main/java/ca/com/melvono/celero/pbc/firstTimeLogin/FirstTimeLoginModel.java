/*
 * Each public method wraps its listener in a BaseModelInterface callback and asks NetworkService
 * for the FirstTimeLoginInterface service. Inside the lambda it receives, it runs the matching
 * call with executeTask under the caller's task id. On success the listener gets the response
 * body; on failure it gets the message and ErrorObj unchanged. All four flows follow this one
 * pattern and differ only in the service method and the listener methods they call.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegateInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin.LegacyLoginInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.register.RegisterInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Public first-time login services (legacy login, alias check, user/corporate and delegate
 * registration); each result goes to its listener, keyed by the caller's task tag.
 */
public class FirstTimeLoginModel extends BaseModel {

    public void legacyLogin(Integer taskId, LegacyLoginInput input, LegacyLoginListener listener) {
        // The callback only forwards and holds no state, so each call builds its own around its
        // own listener.
        BaseModelInterface<ResponseObjectResultDefault> callback = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onLegacyLoginFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                listener.onLegacyLoginSuccess(response.body());
            }
        };
        // The null and false arguments are passed as they stand. The task starts only inside the
        // lambda that receives the created service, so no request goes out before NetworkService
        // supplies it.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.FirstTimeLoginInterface.class,
                service -> executeTask(taskId, service.legacyLogin(input), callback));
    }

    public void verifyAlias(Integer taskId, String alias, VerifyAliasListener listener) {
        BaseModelInterface<ResponseObjectResultDefault> callback = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onVerifyAliasFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                listener.onVerifyAliasSuccess(response.body());
            }
        };
        // The alias is sent exactly as given, with no trimming or checking here.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.FirstTimeLoginInterface.class,
                service -> executeTask(taskId, service.verifyAlias(alias), callback));
    }

    /**
     * Small business users (forceRegister, as the on-boarding passes it) register through the
     * corporate service, the others through the user service.
     */
    public void register(Integer taskId, RegisterInput input, RegisterListener listener, boolean forceRegister) {
        BaseModelInterface<ResponseObjectResultDefault> callback = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onRegisterFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                listener.onRegisterSuccess(response.body());
            }
        };
        // Example: forceRegister true calls registerCorporate and false calls registerUser, with
        // the same input and callback either way.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.FirstTimeLoginInterface.class,
                service -> executeTask(taskId, forceRegister ? service.registerCorporate(input) : service.registerUser(input), callback));
    }

    public void registerDelegate(Integer taskId, RegisterDelegateInput input, RegisterDelegateListener listener) {
        BaseModelInterface<ResponseObjectResultDefault> callback = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onRegisterDelegateFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                listener.onRegisterDelegateSuccess(response.body());
            }
        };
        // Same pattern as above, with the delegate input and the delegate listener.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.FirstTimeLoginInterface.class,
                service -> executeTask(taskId, service.registerDelegate(input), callback));
    }

    /**
     * The callbacks above call the Success method with the response body and the Failed method
     * with the message and error object.
     */
    public interface LegacyLoginListener {
        void onLegacyLoginSuccess(ResponseObjectResultDefault response);

        void onLegacyLoginFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Reports the result of the alias check made by verifyAlias.
     */
    public interface VerifyAliasListener {
        void onVerifyAliasSuccess(ResponseObjectResultDefault response);

        void onVerifyAliasFailed(String errorMessage, ErrorObj error);
    }

    /**
     * Reports user and corporate registration alike, since register uses one callback for both
     * service calls.
     */
    public interface RegisterListener {
        void onRegisterSuccess(ResponseObjectResultDefault response);

        void onRegisterFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Reports the result of registerDelegate.
     */
    public interface RegisterDelegateListener {
        void onRegisterDelegateSuccess(ResponseObjectResultDefault response);

        void onRegisterDelegateFailed(String errorMsg, ErrorObj errorObj);
    }
}

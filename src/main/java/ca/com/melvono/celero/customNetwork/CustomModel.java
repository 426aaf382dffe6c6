/*
 * Sends one GET request built from the caller's headers, JWT flag and base URL, and reports the
 * outcome to the listener given at construction. getCustom wraps that listener in a
 * BaseModelInterface callback. It asks the NetworkService singleton for a MobileApiInterface bound
 * to those settings. It then hands the resulting call, with the shared tag, to the inherited
 * executeTask.
 */
package ca.com.melvono.celero.customNetwork;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomModel extends BaseModel {

    /**
     * This is the hash of the CustomModel Class object, so every CustomModel instance in a process
     * passes the same tag to executeTask.
     */
    private final static Integer COMPONENT_TAG = CustomModel.class.hashCode();

    private final CustomModelListener customModelListener;

    public CustomModel(CustomModelListener customModelListener) {
        this.customModelListener = customModelListener;
    }

    /**
     * The service is requested again on every call, with that call's own headers, JWT flag and
     * base URL.
     */
    public void getCustom(boolean isJWT, HashMap<String, String> headers, String customBaseApi) {
        BaseModelInterface<Object> modelInterface = new BaseModelInterface<Object>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                // Failures and successes are forwarded as they are. The listener is never checked
                // for null, so it must be non-null.
                customModelListener.onCustomFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<Object> call, Response<Object> response) {
                customModelListener.onCustomSuccess(response);
            }
        };
        MobileApiInterface mobileApiInterface = NetworkService.getInstance().createCustomService(headers, isJWT, MobileApiInterface.class, customBaseApi);

        Call<Object> call = mobileApiInterface.getCustomService();
        executeTask(COMPONENT_TAG, call, modelInterface, Object.class);
    }

    public interface CustomModelListener {
        void onCustomFailed(String message, ErrorObj error);

        void onCustomSuccess(Response<Object> response);
    }
}

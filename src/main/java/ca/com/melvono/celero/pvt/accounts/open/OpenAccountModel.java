/*
 * Sends the open-account request and reports the result to an OpenAccountListener. openAccount
 * wraps the listener in a BaseModelInterface. It then asks NetworkService for an
 * OpenAccountInterface service built from the extra data and the working-key flag. Once that
 * service is ready, the callback makes the Call from the input and runs it through
 * BaseModel.executeTask under the given task id. Success hands the response body to the listener,
 * and failure passes on the tag and error.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.objects.accounts.open.OpenAccountInput;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OpenAccountModel extends BaseModel {

    /**
     * Receives every result of this model; it is fixed when the model is built.
     */
    private final OpenAccountListener openAccountListener;

    public OpenAccountModel(OpenAccountListener openAccountListener) {
        this.openAccountListener = openAccountListener;
    }

    public void openAccount(Integer taskId, boolean isWithWorkingKey, HashMap<String, String> additionalData, OpenAccountInput openAccountInput) {
        // Turns the BaseModel task callbacks into the listener's two methods.
        BaseModelInterface<ResponseObjectResultDefault> baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                openAccountListener.onOpenAccountFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> callback, Response<ResponseObjectResultDefault> response) {
                openAccountListener.onOpenAccountSuccess(response.body());
            }

        };

        // The Call is made only inside this callback, once NetworkService has built the service
        // with the extra data and working-key flag.
        NetworkService.getInstance().createCustomServiceWithCallback(additionalData, isWithWorkingKey, CeleroConstants.OpenAccountInterface.class, (supervisorService)->{

            Call<ResponseObjectResultDefault> responseObjectWithdrawalCall = supervisorService.openAccount(openAccountInput);
            // executeTask tracks the call under taskId, which BaseModel.existPendingTasks can then
            // check.
            executeTask(taskId, responseObjectWithdrawalCall, baseModelInterface);
        });
    }

    public interface OpenAccountListener {
        void onOpenAccountSuccess(ResponseObjectResultDefault responseObjectWithdrawal);
        void onOpenAccountFailed(String tag, ErrorObj errorObj);
    }
}

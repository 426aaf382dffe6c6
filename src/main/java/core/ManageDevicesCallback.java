/*
 * Forwards the result of a manage devices request to the owning DevicesModel's
 * manageDevicesListener, failure to its failed method and success to its success method.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public final class ManageDevicesCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * The listener is looked up on the owner when each callback runs, not captured when this
     * callback is built.
     */
    public final DevicesModel owner;

    public ManageDevicesCallback(DevicesModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.manageDevicesListener.onManageDevicesFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        owner.manageDevicesListener.onManageDevicesSuccess(response);
    }
}

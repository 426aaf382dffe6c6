/*
 * Passes a get-devices task's outcome to getDevicesListener on the owning DevicesModel, with the
 * tag and error for failures and the Response alone for successes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;

import retrofit2.Call;
import retrofit2.Response;

public final class GetDevicesCallback implements BaseModel.BaseModelInterface<ResponseGetDevices> {
	/**
	 * Holds the model, not its listener, so the listener is read afresh on each result.
	 */
	public final DevicesModel owner;

	public GetDevicesCallback(DevicesModel owner) {
		this.owner = owner;
	}

	@Override public final void onTaskFailed(String tag, ErrorObj error) {
		owner.getDevicesListener.onGetDevicesFailed(tag, error);
	}
	@Override public final void onTaskSuccess(Call<ResponseGetDevices> call, Response<ResponseGetDevices> response) {
		owner.getDevicesListener.onGetDevicesSuccess(response);
	}
}

/*
 * Sends two device requests: one fetches devices for a date range, and the other changes
 * access-code status and device credentials. Both follow the same path. Each builds a request body
 * from the input, merges the input's custom headers and gets an API object from NetworkService.
 * Inside that callback it creates the call and hands it, with a new callback made for that
 * request, to executeTask. Each constructor fills only one of the two listener fields, so on an
 * instance built with one listener the other field stays null unless it is assigned directly.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.devicesManagement.GetDevicesInput;
import com.obledor.android.core.model.input.devicesManagement.ManageDevicesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.devicesManagement.RequestGetDevices;
import com.obledor.android.core.model.network.request.devicesManagement.RequestManageDevices;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class DevicesModel extends BaseModel {
    /**
     * Public and not final. Assigning it directly is the only way to fill this field on an
     * instance built with a ManageDevicesListener, and the same holds the other way round for
     * manageDevicesListener.
     */
    public GetDevicesListener getDevicesListener;
    public ManageDevicesListener manageDevicesListener;

    public DevicesModel(GetDevicesListener getDevicesListener) {
        this.getDevicesListener = getDevicesListener;
    }

    public DevicesModel(ManageDevicesListener manageDevicesListener) {
        this.manageDevicesListener = manageDevicesListener;
    }

    public final void getDevices(GetDevicesInput input) {
        BaseModelInterface<ResponseGetDevices> bmi = new GetDevicesCallback(this);
        // The date range is copied from the input as given; no order or null check is done here.
        RequestGetDevices baseModel = new RequestGetDevices(input.getExtendedProperties(), input.getDateFrom(), input.getDateTo());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // The call is created only when NetworkService runs this callback with the API object, and
        // only then is it passed to executeTask.
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            Call<ResponseGetDevices> call = api.fetchDevices(baseModel);
            executeTask(input.getComponentTag(), call, bmi);
        });
    }

    public final void manageDevices(ManageDevicesInput input) {
        BaseModelInterface<ResponseGeneric> bmi = new ManageDevicesCallback(this);
        // Copies the access-code status and device credentials from the input unchanged.
        RequestManageDevices baseModel = new RequestManageDevices(input.getExtendedProperties(), input.getAccessCodeStatus(), input.getDevicesCredential());
        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, api -> {
            Call<ResponseGeneric> call = api.manageDevices(baseModel);
            executeTask(input.getComponentTag(), call, bmi);
        });
    }

    public interface GetDevicesListener {
        void onGetDevicesSuccess(Response<ResponseGetDevices> response);

        void onGetDevicesFailed(String error, ErrorObj errorObj);
    }

    public interface ManageDevicesListener {
        void onManageDevicesSuccess(Response<ResponseGeneric> response);

        void onManageDevicesFailed(String error, ErrorObj errorObj);
    }
}

/*
 * Performs the two e-Transfer profile network calls, load and update, by building a service for
 * CeleroConstants.ETransfersInterface through NetworkService and running the resulting call with
 * BaseModel.executeTask. Each method wraps its listener in a BaseModelInterface callback that adds
 * the caller's componentTag back onto the result, so a caller can tell which request a response
 * belongs to. The update passes the caller's credentials map to the service factory, while the
 * load passes null.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileDto;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ETransfersProfileModel extends BaseModel {

    /**
     * Both listener interfaces are package-private, so only classes in this package can receive
     * these results.
     */
    interface GetETransfersProfileListener {
        void onGetETransfersProfileSuccess(int componentTag, ResponseObjectResult<ETransfersProfileDto> result);

        void onGetETransfersProfileFailed(int componentTag, String error, ErrorObj errorObj);
    }

    interface UpdateETransfersProfileListener {
        void onUpdateETransfersProfileSuccess(int componentTag, ResponseObjectResultCredentials result);

        void onUpdateETransfersProfileFailed(int componentTag, String error, ErrorObj errorObj);
    }

    public void updateETransfersProfile(int componentTag, HashMap<String, String> credentials, ETransfersProfileDto eTransfersProfileDto,
                                        UpdateETransfersProfileListener listener) {

        BaseModelInterface<ResponseObjectResultCredentials> callback = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                // The response body is passed on as is; a null body reaches the listener
                // unchanged.
                listener.onUpdateETransfersProfileSuccess(componentTag, response.body());
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                listener.onUpdateETransfersProfileFailed(componentTag, error, errorObj);
            }
        };

        // The request is built only inside the callback, once the service has been created, using
        // the profile object the caller passed.
        NetworkService.getInstance()
                .createCustomServiceWithCallback(credentials, false, CeleroConstants.ETransfersInterface.class,
                        api -> executeTask(componentTag, api.updateETransfersProfile(eTransfersProfileDto), callback));
    }

    /**
     * componentTag is not used by the request itself; it only travels through the callback to the
     * listener.
     */
    public void getETransfersProfile(int componentTag, GetETransfersProfileListener getETransfersProfileListener) {

        BaseModelInterface<ResponseObjectResult<ETransfersProfileDto>> callback = new BaseModelInterface<ResponseObjectResult<ETransfersProfileDto>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<ETransfersProfileDto>> call, Response<ResponseObjectResult<ETransfersProfileDto>> response) {
                getETransfersProfileListener.onGetETransfersProfileSuccess(componentTag, response.body());
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                getETransfersProfileListener.onGetETransfersProfileFailed(componentTag, error, errorObj);
            }
        };

        // Passes null credentials, where the update passes the caller's map.
        NetworkService.getInstance()
                .createCustomServiceWithCallback(null, false, CeleroConstants.ETransfersInterface.class,
                        api -> executeTask(componentTag, api.getETransfersProfile(), callback));


    }

}

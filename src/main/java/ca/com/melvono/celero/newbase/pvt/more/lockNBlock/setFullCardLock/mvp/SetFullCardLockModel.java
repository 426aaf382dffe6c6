/*
 * Sends a full card lock request through the card settings API and reports the outcome to a
 * listener, tagged with the caller's componentTag. setFullCardLock builds a callback that turns
 * failure or success into the matching listener call. It then asks NetworkService for a
 * CardSettingsInterface client, and inside that client callback it creates the Retrofit call and
 * passes it, with the callback, to executeTask from BaseModel.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects.SetFullCardLockRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class SetFullCardLockModel extends BaseModel {

    /**
     * componentTag must not be null, because it is unboxed to int when either listener method is
     * called.
     */
    public void setFullCardLock(final Integer componentTag, SetFullCardLockRequest request, final SetFullCardLockModelListener setFullCardLockModelListener) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                setFullCardLockModelListener.onSetFullCardLockFailed(componentTag, error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response) {
                // Only the parsed body reaches the listener; the Response's headers and status
                // code are dropped here.
                setFullCardLockModelListener.onSetFullCardLockSuccess(componentTag, response.body());
            }
        };
        NetworkService.getInstance().createCustomServiceWithCallback(null,
                false,
                CeleroConstants.CardSettingsInterface.class,
                apiInterface -> {
                    // The call is built only once NetworkService hands over the client, so nothing
                    // is sent before that callback runs.
                    Call<ResponseObjectResultDefault> call = apiInterface.setFullCardLock(request);
                    executeTask(componentTag, call, bmi);
                });
    }

    public interface SetFullCardLockModelListener {
        void onSetFullCardLockSuccess(int componentTag, ResponseObjectResultDefault response);

        void onSetFullCardLockFailed(int componentTag, String error, ErrorObj errorObj);
    }
}

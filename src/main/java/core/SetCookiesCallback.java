/*
 * Forwards the outcome of a set-cookies request to the listener of a SetCookiesModel; the callback
 * itself stores no cookies and only relays.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import retrofit2.Call;
import retrofit2.Response;

public final class SetCookiesCallback implements BaseModel.BaseModelInterface<ResponseSetCookies> {

	public final SetCookiesModel model;

    public SetCookiesCallback(SetCookiesModel model) {
        this.model = model;
    }

    /**
     * The message and error object are passed on unchanged.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
	    model.listener.onSetCookiesFailed(message, errorObj);
    }

    /**
     * Delivers the full Response; the caller is not used.
     */
    @Override
    public void onTaskSuccess(Call<ResponseSetCookies> caller, Response<ResponseSetCookies> response) {
	    model.listener.onSetCookiesSuccess(response);
    }
}

/*
 * Ends the user's session. requestLogout clears the network cache and sends an empty logout
 * request, and the model itself acts as the callback. On success it clears cookies and resets
 * session flags in SessionInformation before it tells the LogoutListener. On failure it only
 * forwards the error, so the session state stays as it was.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class LogoutModel extends BaseModel<ResponseLogout> implements BaseModel.BaseModelInterface<ResponseLogout> {

    public final LogoutListener listener;

    public LogoutModel(LogoutListener listener) {
        this.listener = listener;
    }

    public void requestLogout(BaseInput input) {
        // This runs before the request is sent, so the cache is cleared whether or not the logout
        // later succeeds.
        NetworkService.cleanCache();
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> requestHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // Passes 0 as the component tag instead of input.getComponentTag(), and passes this model
        // as the callback.
        NetworkService.getInstance().createWithCallback(requestHeaders, false, API -> executeTask(0, API.logout(request), LogoutModel.this));
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onLogoutFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLogout> call, Response<ResponseLogout> response) {
        // Cookies and session flags are reset before the listener runs, so the listener already
        // sees a logged-out session.
        NetworkService.cleanCookies();
        SessionInformation.getSingleton().setIsUserLogged(false);
        SessionInformation.getSingleton().setHasPassedDashboardOnce(false);
        SessionInformation.getSingleton().resetDashboardPopUpInfo();
        listener.onLogoutSuccess(response);
    }

    public interface LogoutListener {
        void onLogoutSuccess(Response<ResponseLogout> response);

        void onLogoutFailed(String errorMessage, ErrorObj errorObj);
    }
}

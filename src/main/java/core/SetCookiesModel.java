/*
 * Calls the set-cookies endpoint, which takes no request body, and reports through a
 * SetCookiesCallback built around this model, whose listener is public.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class SetCookiesModel extends BaseModel {

    public final SetCookiesListener listener;

    public SetCookiesModel(SetCookiesListener listener) {
        this.listener = listener;
    }

    public interface SetCookiesListener {
         void onSetCookiesSuccess(Response<ResponseSetCookies> response);

         void onSetCookiesFailed(String responseMessage, ErrorObj error);
    }

    public final void requestSetCookies(BaseInput input) {
        BaseModelInterface<ResponseSetCookies> taskListener = new SetCookiesCallback(this);

        // Only the input's custom extra headers are sent; the first map is null, so no caller
        // headers are added.
        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());

        // The call is created and executed only after NetworkService supplies the service, under
        // the input's component tag.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseSetCookies> call = service.setCookies();
            executeTask(input.getComponentTag(), call, taskListener);
        });


    }

}

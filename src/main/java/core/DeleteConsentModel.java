/*
 * Deletes open-banking consents and reports the result to a listener. deleteConsents builds the
 * request from the input's token, consents, bank id and bank name, and merges the input's extra
 * headers. Once NetworkService provides an api interface, it runs the call through executeTask
 * with a new DeleteConsentsCallback bound to this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.openBanking.DeleteConsentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBankingConnect.RequestDeleteConsent;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteConsentModel extends BaseModel {
    public final DeleteConsentsListener listener;

    public DeleteConsentModel(DeleteConsentsListener listener) {
        this.listener = listener;
    }

    public final void deleteConsents(final DeleteConsentInput input)
    {
        // A new callback is created on each call, so overlapping deletions each have their own
        // callback instance.
        DeleteConsentsCallback callback = new DeleteConsentsCallback(this);
        RequestDeleteConsent request = new RequestDeleteConsent(input.getToken(), input.getConsents(), input.getBankId(), input.getBankName());
        // There is no caller header parameter, so null is the base map for merging the input's
        // custom extra headers.
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers,false, (apiInterface) -> {
            Call<ResponseGeneric> call = apiInterface.deleteConsent(request);
            executeTask(input.getComponentTag(), call, callback);
        });

    }

    //Interfaces
    public interface DeleteConsentsListener {
        void onDeleteConsentsSuccess(Response<ResponseGeneric> response);
        void onDeleteConsentsFailed(String errorCode, ErrorObj errObj);
    }
}

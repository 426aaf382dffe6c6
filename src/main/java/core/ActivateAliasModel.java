/*
 * Sends a request to activate and customize an alias, combining the caller's input with the auth
 * credential type and alias type read from the SessionInformation singleton. The listener is fixed
 * at construction. activateAndCustomizeAlias builds the request body and headers, waits for
 * NetworkService to supply the API object, then passes the resulting Call to executeTask with a
 * fresh ActivateAliasCallback bound to this model. The listener interface declares the failure
 * notification and a success notification that receives the whole Retrofit Response.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.ActivateAndCustomizeAliasInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ActivateAliasModel extends BaseModel {

    public final ActivateAliasListener listener;

    public ActivateAliasCallback activateAliasTask;

    public ActivateAliasModel(ActivateAliasListener listener) {
        this.listener = listener;
    }


    public void activateAndCustomizeAlias(String password, ActivateAndCustomizeAliasInput activateAndCustomizeAliasInput) {
        // A new callback replaces this field on every call, so the field refers only to the most
        // recent request.
        activateAliasTask = new ActivateAliasCallback(this);
        // Session values are read here, when the request object is built, before the network call
        // is created.
        RequestActivateAndCustomizeAlias requestRequestActivateAndCustomizeAlias = new RequestActivateAndCustomizeAlias(activateAndCustomizeAliasInput.getExtendedProperties(),
                activateAndCustomizeAliasInput.getAlias(), password, SessionInformation.getSingleton().getAuthCredentialType(),
                activateAndCustomizeAliasInput.getSecurityAnswers(), activateAndCustomizeAliasInput.getSecurityImage(),
                SessionInformation.getSingleton().getAliasType());
        // No base headers are supplied, so only the input's custom extra headers reach mergeMaps.
        HashMap mergedHeaders = mergeMaps(null, activateAndCustomizeAliasInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, false, api -> {
            Call<ResponseGenericConfirmation> observable = api.activateAndCustomizeAlias(requestRequestActivateAndCustomizeAlias);
            executeTask(activateAndCustomizeAliasInput.getComponentTag(), observable, activateAliasTask);
        });
    }

    public interface ActivateAliasListener {
        void onActivateAndCustomizeAliasFailed(String requestTag, ErrorObj error);

        void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> result);
    }
}

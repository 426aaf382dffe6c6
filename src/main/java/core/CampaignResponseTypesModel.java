/*
 * Requests the campaign response types from the network service. The result goes to a callback
 * object that is built around this model, whose public listener it can reach.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;

import java.util.HashMap;

import retrofit2.Call;

public final class CampaignResponseTypesModel extends BaseModel {

    public final CampaignResponseTypesListener listener;

    public CampaignResponseTypesModel(CampaignResponseTypesListener campaignResponseTypesListener) {
        listener = campaignResponseTypesListener;
    }

    public interface CampaignResponseTypesListener {
        void onGetCampaignResponseTypesSuccess(ResponseCampaignResponseTypes response);

        void onGetCampaignResponseTypesFailed(String responseMessage, ErrorObj error);
    }

    public final void requestCampaignResponseTypes(BaseInput input) {
        BaseModelInterface<ResponseCampaignResponseTypes> taskListener = new CampaignResponseTypesCallback(this);


        // Only the input's custom extra headers are merged in; the first map is null, so no caller
        // headers are supplied.
        HashMap requestHeadersAddons = mergeMaps(null, input.getCustomExtraHeaders());

        // The call is created and executed only once the service reaches this lambda, tagged with
        // the input's component tag.
        NetworkService.getInstance().createWithCallback(requestHeadersAddons, false, service -> {
            Call<ResponseCampaignResponseTypes> call = service.fetchCampaignResponseTypes();
            executeTask(input.getComponentTag(), call, taskListener);
        });


    }

}

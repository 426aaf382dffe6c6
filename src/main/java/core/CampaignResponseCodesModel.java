/*
 * Loads the campaign response codes with no request body and routes the result through a
 * CampaignResponseCodesCallback built around this model, for the listener passed at construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;

import java.util.HashMap;

import retrofit2.Call;

public final class CampaignResponseCodesModel extends BaseModel {
    public final CampaignResponseCodesModel.CampaignResponseCodesListener listener;

    public CampaignResponseCodesModel(CampaignResponseCodesModel.CampaignResponseCodesListener listener) {
        this.listener = listener;
    }

    /**
     * A new callback is made on every call. The component tag and the call are read only when the
     * lambda runs.
     */
    public final void getCampaignResponseCodes(BaseInput baseInput) {
        BaseModel.BaseModelInterface<ResponseCampaignResponseCodes> mCallback = new CampaignResponseCodesCallback(this);
        // mergeMaps gets null as its first map and the input's custom headers as its second. The
        // merged map goes to createWithCallback as the request headers.
        final HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseCampaignResponseCodes> mCall = baseService.fetchCampaignResponseCodes();
            executeTask(baseInput.getComponentTag(), mCall, mCallback);
        });
    }

    public interface CampaignResponseCodesListener {
        void onGetCampaignResponseCodesSuccess(ResponseCampaignResponseCodes response);

        void onGetCampaignResponseCodesFailed(String errorMessage, ErrorObj error);
    }
}

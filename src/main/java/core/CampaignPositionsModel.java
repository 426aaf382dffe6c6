/*
 * Fetches campaign positions from the network service and routes the outcome through a
 * CampaignPositionsCallback that holds this model. The listener given to the constructor is the
 * one that outcome is meant for.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;

import java.util.HashMap;

import retrofit2.Call;

public final class CampaignPositionsModel extends BaseModel {
    public final CampaignPositionsModel.CampaignPositionsListener listener;

    public CampaignPositionsModel(CampaignPositionsModel.CampaignPositionsListener listener) {
        this.listener = listener;
    }

    /**
     * The callback and header map are built first. The call itself is created and queued only
     * inside the lambda, once createWithCallback supplies baseService.
     */
    public final void fetchCampaignPositions(BaseInput baseInput) {
        BaseModel.BaseModelInterface<ResponseCampaignPositions> mCallback = new CampaignPositionsCallback(this);
        final HashMap<String, String> extraHeaders = mergeMaps(null, baseInput.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(extraHeaders, false, baseService -> {
            Call<ResponseCampaignPositions> mCall = baseService.fetchCampaignPositions();
            executeTask(baseInput.getComponentTag(), mCall, mCallback);
        });
    }

    /**
     * The caller implements this contract. A failure delivers both a message and the error object,
     * and either may be used.
     */
    public interface CampaignPositionsListener {
        void onGetCampaignPositionsSuccess(ResponseCampaignPositions response);
        void onGetCampaignPositionsFailed(String errorMessage, ErrorObj error);
    }
}

/*
 * Fetches campaign content for a set of positions and reports it through one listener given at
 * construction. Input with no positions is rejected locally with a built error and never reaches
 * the network. Otherwise the request sent through the network service combines extended
 * properties, positions and filter data, and its result goes to a callback bound to this model.
 */
package core;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;

import app.network.api.AppResources;

import java.util.HashMap;

/**
 * Campaign content model.
 */
public final class CampaignContentModel extends BaseModel {
    /**
     * Set once in the constructor; the early-failure path below calls it directly rather than
     * through a callback.
     */
    public final CampaignContentListener listener;

    /**
     * Campaign content model initialization.
     *
     * @param listener The listener
     */
    public CampaignContentModel(CampaignContentListener listener) {
        this.listener = listener;
    }

    /**
     * Get campaign content.
     *
     * @param getCampaignsContentInput The get campaign content input
     */
    public void getCampaigns(GetCampaignsContentInput getCampaignsContentInput) {

        BaseModelInterface<ResponseCampaignContent> callback = new CampaignsCallback(this);

        // Empty positions end the call here, before headers or the service are touched; the
        // callback built above then goes unused.
        if (getCampaignsContentInput.getPositions().size() < 1) {

            // The local error uses code "11" and the generic server-error text from app resources;
            // the same message is passed both alone and inside the error object.
            ErrorObj errorObj = new ErrorObj("11", null, AppResources.getAppResources().getString(R.string.error_generic_server_error_message), null, false);

            listener.onGetCampaignsFailed(errorObj.getMessage(), errorObj);

            return;
        }

        RequestCampaignContent requestCampaignContent = new RequestCampaignContent(getCampaignsContentInput.getExtendedProperties(), getCampaignsContentInput.getPositions(), getCampaignsContentInput.getFilterInputData());

        HashMap<String, String> headers = mergeMaps(null, getCampaignsContentInput.getCustomExtraHeaders());

        // The request object is built before this lambda and captured by it, so it is fixed before
        // the service is available.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {
            retrofit2.Call<ResponseCampaignContent> call = service.fetchCampaignContent(requestCampaignContent);

            executeTask(getCampaignsContentInput.getComponentTag(), call, callback);
        });
    }

    /**
     * The campaign content.
     *
     */
    public interface CampaignContentListener {
        void onGetCampaignsSuccess(ResponseCampaignContent response);

        void onGetCampaignsFailed(String message, ErrorObj error);
    }
}

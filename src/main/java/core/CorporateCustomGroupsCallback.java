/*
 * Forwards the result of the corporate custom-groups request to the customGroupsListener of its
 * CorporateGroupsModel. The field is read at each callback, so whichever listener the model holds
 * at that moment receives the result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes corporate custom groups results to the parent model's custom groups listener.
 */
public final class CorporateCustomGroupsCallback implements BaseModel.BaseModelInterface<ResponseCorporateCustomGroups> {
    /**
     * The model whose customGroupsListener receives both outcomes.
     */
    public final CorporateGroupsModel parentModel;

    public CorporateCustomGroupsCallback(CorporateGroupsModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        // The error message and the ErrorObj are passed on unchanged.
        parentModel.customGroupsListener.onGetCorporateCustomGroupsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCorporateCustomGroups> call, Response<ResponseCorporateCustomGroups> response) {
        // The Call is not used; the listener gets the whole Retrofit Response, including its
        // status and body.
        parentModel.customGroupsListener.onGetCorporateCustomGroupsSuccess(response);
    }
}

/*
 * Forwards each outcome of a corporate-groups request from BaseModel's task callback to the
 * listener held by OperationsFilterModel.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends corporate-group results to OperationsFilterModel.corporateGroupsListener. The listener
 * method names end in "ListenerFailed" and "ListenerSuccess", as shown.
 */
public final class CorporateGroupsCallback implements BaseModel.BaseModelInterface<ResponseCorporateGroups> {
    /**
     * Holds the model rather than its listener, so the listener is looked up when a result arrives
     * and must be non-null then.
     */
    public final OperationsFilterModel model;

    public CorporateGroupsCallback(OperationsFilterModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        // The error text and ErrorObj pass through unchanged.
        model.corporateGroupsListener.onGetCorporateGroupsListenerFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseCorporateGroups> call, Response<ResponseCorporateGroups> response) {
        // Only the Response is forwarded; the Call is not passed on.
        model.corporateGroupsListener.onGetCorporateGroupsListenerSuccess(response);
    }
}

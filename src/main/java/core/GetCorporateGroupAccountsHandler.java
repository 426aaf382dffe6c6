/*
 * Forwards the result of a corporate group accounts request to the groupAccountsListener of the
 * CorporateGroupsModel given at construction. A failure passes the request tag and error through
 * unchanged. A success passes the whole Retrofit Response. The listener is read from the parent at
 * each callback, so it must be set before the request completes.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;

import retrofit2.Call;
import retrofit2.Response;

public final class GetCorporateGroupAccountsHandler implements BaseModel.BaseModelInterface<ResponseCorporateGroupAccounts> {
    public final CorporateGroupsModel parentModel;

    public GetCorporateGroupAccountsHandler(CorporateGroupsModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.groupAccountsListener.onGetCorporateGroupAccountsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCorporateGroupAccounts> call, Response<ResponseCorporateGroupAccounts> result) {
        parentModel.groupAccountsListener.onGetCorporateGroupAccountsSuccess(result);
    }
}

/*
 * Forwards the result of a card account details request to the detailsListener of the
 * CardAccountModel given at construction. A failure passes the request tag and error through
 * unchanged. A success passes the whole Retrofit Response, so the listener must check the body
 * itself.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

import retrofit2.Call;
import retrofit2.Response;

public final class GetCardAccountDetailsHandler implements BaseModel.BaseModelInterface<ResponseCardAccountDetail> {
    public final CardAccountModel parentModel;

    public GetCardAccountDetailsHandler(CardAccountModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public void onTaskFailed(String requestTag, ErrorObj error) {
        parentModel.detailsListener.onGetCardAccountDetailsFailed(requestTag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCardAccountDetail> call, Response<ResponseCardAccountDetail> result) {
        parentModel.detailsListener.onGetCardAccountDetailsSuccess(result);
    }
}

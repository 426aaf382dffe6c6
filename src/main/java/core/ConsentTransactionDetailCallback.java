/*
 * Relays the outcome of a consent account transaction detail request to the detailsListener held
 * by its ConsentTransactionsModel: success with the full Response, and failure with the error code
 * and ErrorObj.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentTransactionDetailCallback implements BaseModel.BaseModelInterface<ResponseGetConsentAccountTransactionDetail> {
    public final ConsentTransactionsModel model;

    public ConsentTransactionDetailCallback(ConsentTransactionsModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String code, ErrorObj errObj) {
        // The listener is read from the model only when the result arrives, so detailsListener
        // must be set by then or this throws a NullPointerException.
        this.model.detailsListener.onGetConsentAccountTransactionDetailsFailed(code, errObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGetConsentAccountTransactionDetail> call, Response<ResponseGetConsentAccountTransactionDetail> response) {
        this.model.detailsListener.onGetConsentAccountTransactionDetailsSuccess(response);
    }
}

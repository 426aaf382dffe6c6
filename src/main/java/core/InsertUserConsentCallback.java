/*
 * Routes the outcome of an insert-user-consent request from BaseModel's task callback to a
 * listener on OpenBankingModel, with one call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the insert-user-consent result to the model's insertUserConsentListener. That field is
 * read each time a result arrives.
 */
public final class InsertUserConsentCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * Holds the model instead of the listener. If the model's listener is replaced before the
     * result arrives, the new one is notified.
     */
    public final OpenBankingModel model;

    public InsertUserConsentCallback(OpenBankingModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        // The error text and ErrorObj go through untouched.
        model.insertUserConsentListener.onInsertUserConsentFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the Response is passed on; the Call is dropped.
        model.insertUserConsentListener.onInsertUserConsentSuccess(response);
    }
}

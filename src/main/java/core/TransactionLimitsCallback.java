/*
 * Relays the outcome of the user transaction limits request to the userTransactionLimitsListener
 * held by a TransactionWorkflowModel, mapping the generic failure and success callbacks onto its
 * limits methods.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;

import retrofit2.Call;
import retrofit2.Response;

public final class TransactionLimitsCallback implements BaseModel.BaseModelInterface<ResponseUserTransactionLimits> {

    public final TransactionWorkflowModel model;

    public TransactionLimitsCallback(TransactionWorkflowModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and ErrorObj go on exactly as received.
        model.userTransactionLimitsListener.onGetUserTransactionLimitsServiceFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUserTransactionLimits> call, Response<ResponseUserTransactionLimits> response) {
        // The full ResponseUserTransactionLimits Response is handed over unchanged; the Call
        // argument is not used.
        model.userTransactionLimitsListener.onGetUserTransactionLimitsServiceSuccess(response);
    }
}

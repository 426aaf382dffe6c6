/*
 * Forwards each outcome of a loans payments-plan request from BaseModel's task callback to the
 * listener held by LoansPaymentsPlanModel, with one call per outcome.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentsPlanCallback implements BaseModel.BaseModelInterface<ResponsePaymentsPlan> {
    /**
     * The model's listener field is final, so every result reaches the listener the model was
     * built with.
     */
    public final LoansPaymentsPlanModel model;

    public PaymentsPlanCallback(LoansPaymentsPlanModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        model.listener.onGetLoansPaymentsPlanFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponsePaymentsPlan> call, Response<ResponsePaymentsPlan> response) {
        // Only the Response reaches the listener; the Call is dropped.
        model.listener.onGetLoansPaymentsPlanSuccess(response);
    }
}

package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends loan payment-frequency results to the model's frequenciesListener. That field is
 * read when the result arrives, so it must be set by then.
 */
public final class LoanPaymentFrequenciesCallback implements BaseModel.BaseModelInterface<ResponseLoanPaymentFrequencies> {
    public final LoanSimulationModel model;

    public LoanPaymentFrequenciesCallback(LoanSimulationModel model) {
        this.model = model;
    }

    @Override
    public final void onTaskFailed(String error, ErrorObj errorObj) {
        // Both the error text and the ErrorObj are passed on unchanged.
        model.frequenciesListener.onGetLoanPaymentFrequenciesFailed(error, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseLoanPaymentFrequencies> call, Response<ResponseLoanPaymentFrequencies> response) {
        model.frequenciesListener.onGetLoanPaymentFrequenciesSuccess(response);
    }
}

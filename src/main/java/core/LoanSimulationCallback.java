/*
 * Delivers the loan simulation outcome to the owning LoanSimulationModel's simulationListener,
 * keeping the failure message and ErrorObj as received and passing the full response on success.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

import retrofit2.Call;
import retrofit2.Response;

public final class LoanSimulationCallback implements BaseModel.BaseModelInterface<ResponseLoanSimulation> {

    public final LoanSimulationModel owner;

    public LoanSimulationCallback(LoanSimulationModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskFailed(String message, ErrorObj errorObj) {
        owner.simulationListener.onLoanSimulationFailed(message, errorObj);
    }

    @Override
    public final void onTaskSuccess(Call<ResponseLoanSimulation> call, Response<ResponseLoanSimulation> response) {
        // The response is not inspected here, so HTTP status and null bodies are left to the
        // listener.
        owner.simulationListener.onLoanSimulationSuccess(response);
    }
}

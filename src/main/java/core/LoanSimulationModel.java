/*
 * Runs two independent loan calls, one fetching payment frequencies for a loan product and one
 * simulating a loan, each reporting to its own listener. Both methods build the request and the
 * merged headers immediately, then create and execute the Call inside the lambda that
 * NetworkService invokes with the API service. The callbacks live in public fields that each call
 * overwrites, and the lambdas read those fields when they run.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loanSimulation.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.loanSimulation.MakeLoanSimulationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.loanSimulation.RequestLoanSimulation;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class LoanSimulationModel extends BaseModel {
    
    /**
     * Reassigned on every getLoanPaymentFrequencies call. The lambda reads this field, not a local
     * copy, so if a second call is made before the first lambda runs, both lambdas use the newer
     * callback.
     */
    public LoanPaymentFrequenciesCallback frequenciesCallback;
    public LoanSimulationCallback simulationCallback;
    
    public interface LoanPaymentFrequenciesListener {
        void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> response);
        void onGetLoanPaymentFrequenciesFailed(String code, ErrorObj error);
    }
    
    public interface LoanSimulationListener {
        void onLoanSimulationSuccess(Response<ResponseLoanSimulation> response);
        void onLoanSimulationFailed(String code, ErrorObj error);
    }
    
    public final LoanPaymentFrequenciesListener frequenciesListener;
    public final LoanSimulationListener simulationListener;
    
    public LoanSimulationModel(LoanPaymentFrequenciesListener frequenciesListener, LoanSimulationListener loanSimulationListener) {
        this.frequenciesListener = frequenciesListener;
        this.simulationListener = loanSimulationListener;
    }
    
    public void getLoanPaymentFrequencies(LoanPaymentFrequenciesInput input) {
        frequenciesCallback = new LoanPaymentFrequenciesCallback(this);
        RequestLoanPaymentFrequencies request = new RequestLoanPaymentFrequencies(input.getExtendedProperties(), input.getLoanProductId());
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        // The frequencies fetch passes true as the second argument, while the simulation passes
        // false; ProductsModel forwards its caller's cached flag in this position.
        NetworkService.getInstance().createWithCallback(headers, true, apiService -> {
            final Call<ResponseLoanPaymentFrequencies> loanPaymentFrequencies = apiService.fetchLoanPaymentFrequencies(request);
            this.executeTask(input.getComponentTag(), loanPaymentFrequencies, frequenciesCallback);
        });
    }
    
    public void makeLoanSimulation(MakeLoanSimulationInput input) {
        // Same field-based pattern as the frequencies callback: a new LoanSimulationCallback
        // replaces the previous one before the request is built.
        simulationCallback = new LoanSimulationCallback(this);
        // Fourteen positional arguments, all read from the input with no checks here. Their order
        // must match RequestLoanSimulation's constructor, so adding a field means keeping both in
        // step.
        RequestLoanSimulation request = new RequestLoanSimulation(input.getExtendedProperties(), input.getLoanTypeId(), input.getCurrencyId(), input.getProductId(),
                input.getAccountNumber(), input.getLoanAmount(), input.getLoanDuration(), input.getPaymentFrequency(), input.getInterestOnlyPeriodDuration(), input.getCollateralValue(),
                input.getInitialPayment(), input.getBalloonPayment(), input.getStartDate(), input.getCurrentPaymentIndex());
        HashMap<String, String> headers = BaseModel.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, apiService -> {
            final Call<ResponseLoanSimulation> makeLoanSimulation = apiService.simulateLoan(request);
            this.executeTask(input.getComponentTag(), makeLoanSimulation, simulationCallback);
        });
    }
}

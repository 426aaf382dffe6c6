package com.obledor.android.core.features.views.loanSimulation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

/**
 * Screen contract of the LoanSimulation requests; loading calls come from BaseView.
 */
public interface LoanSimulationView extends BaseView {

    void onGetLoanPaymentFrequenciesFailed(String message, ErrorObj errorObj);

    void onLoanSimulationFailed(String message, ErrorObj errorObj);

    void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies responseLoanPaymentFrequencies);

    void onLoanSimulationSuccess(ResponseLoanSimulation responseLoanSimulation);
}

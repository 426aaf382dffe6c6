/*
 * Runs two loan requests, payment frequencies and a loan simulation, through one shared
 * LoanSimulationModel and forwards each outcome to the view. Each public method rejects null input
 * with an error, records the input's component tag, creates the model on first use and shows
 * loading before starting its request. The model's callbacks hide loading when no task for the tag
 * is pending. They then pass the response body to the matching view method, or null when no
 * response object arrived.
 */
package com.obledor.android.core.features.presenters.loanSimulation;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loanSimulation.LoanSimulationView;
import com.obledor.android.core.model.input.loanSimulation.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.loanSimulation.MakeLoanSimulationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;

import core.LoanSimulationModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class LoanSimulationPresenter<T extends LoanSimulationView> extends BasePresenter<T> implements LoanSimulationModel.LoanPaymentFrequenciesListener, LoanSimulationModel.LoanSimulationListener {
    private static final String TAG = LoanSimulationPresenter.class.getSimpleName();

    /**
     * Created by whichever request method runs first; it receives this presenter twice, once for
     * each listener interface.
     */
    private LoanSimulationModel loanSimulationModel;
    /**
     * Shared by both operations, so it holds the tag of whichever request was started last, and
     * all four callbacks check pending tasks against that tag.
     */
    private Integer componentTag;

    public void cleanCacheLoanPaymentFrequencies() {
        // Asks NetworkService to drop its cached payment-frequency response.
        NetworkService.cleanResponseFromCache("private/loans/getloanpaymentfrequencies");
    }

    public void getLoanPaymentFrequencies(LoanPaymentFrequenciesInput loanPaymentFrequenciesInput) {
        if (loanPaymentFrequenciesInput == null) {
            // Null input fails at once with error code "5" and the localized invalid-input
            // message; no model is created and loading is not shown.
            getViewState().onGetLoanPaymentFrequenciesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = loanPaymentFrequenciesInput.getComponentTag();
        if (loanSimulationModel == null) {
            loanSimulationModel = new LoanSimulationModel(this, this);
        }

        // Loading is shown only if no task for this tag is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loanSimulationModel.getLoanPaymentFrequencies(loanPaymentFrequenciesInput);
    }

    public void makeLoanSimulation(MakeLoanSimulationInput simulationInput) {
        if (simulationInput == null) {
            // Same null-input rule as for payment frequencies, reported through the simulation
            // failure method.
            getViewState().onLoanSimulationFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = simulationInput.getComponentTag();
        if (loanSimulationModel == null) {
            loanSimulationModel = new LoanSimulationModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        loanSimulationModel.makeLoanSimulation(simulationInput);
    }

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetLoanPaymentFrequenciesFailed(message, error);
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response still reaches the view as a success with a null body, so the view must
        // handle null.
        if (result != null)
            getViewState().onGetLoanPaymentFrequenciesSuccess(result.body());
        else {
            getViewState().onGetLoanPaymentFrequenciesSuccess(null);
        }
    }

    @Override
    public void onLoanSimulationFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onLoanSimulationFailed(message, error);
    }

    @Override
    public void onLoanSimulationSuccess(Response<ResponseLoanSimulation> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // As in the frequencies callback, a null response is forwarded as a success carrying null.
        if (result != null)
            getViewState().onLoanSimulationSuccess(result.body());
        else {
            getViewState().onLoanSimulationSuccess(null);
        }
    }
}

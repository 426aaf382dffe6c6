/*
 * Returns a fresh LoanSimulationView$$State each time, so every presenter instance holds its own
 * view commands, and Moxy replays them to views attached later.
 */
package com.obledor.android.core.features.presenters.loanSimulation;

import com.obledor.android.core.features.views.loanSimulation.LoanSimulationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoanSimulationPresenter routes its view calls through.
 */
public class LoanSimulationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoanSimulationView$$State();
    }
}

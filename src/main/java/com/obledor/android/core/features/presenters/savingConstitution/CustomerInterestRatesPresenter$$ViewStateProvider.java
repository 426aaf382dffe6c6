/*
 * Binds CustomerInterestRatesPresenter to CustomerInterestRatesView$$State, through which Moxy
 * records that presenter's view commands and replays them to attached views.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.features.views.savingConstitution.CustomerInterestRatesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CustomerInterestRatesPresenter routes its view calls through.
 */
public class CustomerInterestRatesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call keeps command histories separate.
        return new CustomerInterestRatesView$$State();
    }
}

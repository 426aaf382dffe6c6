/*
 * Gives Moxy a fresh TimezoneView$$State on each call, and TimezonePresenter uses it as its view
 * state.
 */
package ca.com.melvono.celero.pvt.info.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TimezonePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TimezoneView$$State();
    }
}

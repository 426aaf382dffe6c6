/*
 * Supplies the Moxy view state for ExchangePresenter, returning a new ExchangeView$$State on each
 * call.
 */
package ca.com.melvono.celero.pvt.transfers.crossCurrency;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ExchangePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExchangeView$$State();
    }
}

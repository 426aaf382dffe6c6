/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * VoidChequeDetailsView$$State, which records and replays view commands.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity.downloadVoidCheque.chequeDetails.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VoidChequeDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    public VoidChequeDetailsPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new VoidChequeDetailsView$$State();
    }
}

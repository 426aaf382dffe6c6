/*
 * Supplies the presenter's view state: each call returns a new IncomingETransferView$$State for
 * Moxy to use.
 */
package ca.com.melvono.celero.pvt.etransfers.accept.model;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class IncomingETransferPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IncomingETransferView$$State();
    }
}

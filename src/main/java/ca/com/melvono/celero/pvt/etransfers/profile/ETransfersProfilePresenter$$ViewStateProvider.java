/*
 * Supplies Moxy with a new ETransfersProfileView$$State for the presenter in this package, so that
 * view commands go through that state instead of straight to a view.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import ca.com.melvono.celero.pvt.etransfers.ETransfersProfileView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransfersProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    public ETransfersProfilePresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransfersProfileView$$State();
    }
}

/*
 * Supplies Moxy with the view state for ETransfersRequestPresenter, creating a new
 * ETransfersRequestView$$State on each call.
 */
package ca.com.melvono.celero.pvt.etransfers.request;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ETransfersRequestPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ETransfersRequestView$$State();
    }

}

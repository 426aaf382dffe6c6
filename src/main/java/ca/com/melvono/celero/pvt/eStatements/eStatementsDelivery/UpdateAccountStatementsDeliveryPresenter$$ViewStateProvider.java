package ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UpdateAccountStatementsDeliveryPresenter routes its view calls through.
 */
public class UpdateAccountStatementsDeliveryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UpdateAccountStatementsDeliveryView$$State();
    }
}

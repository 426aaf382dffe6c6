/*
 * Gives Moxy a new ChequeImageView$$State on each call, one per presenter.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChequeImagePresenter$$ViewStateProvider extends ViewStateProvider{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChequeImageView$$State();
    }
}

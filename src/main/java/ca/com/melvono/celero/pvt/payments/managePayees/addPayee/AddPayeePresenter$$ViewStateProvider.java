/*
 * Supplies the view state for AddPayeePresenter. A new AddPayeeView$$State is created on every
 * call, so callers never share a command queue.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public  class AddPayeePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddPayeeView$$State();
    }
}

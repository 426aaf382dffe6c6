/*
 * Supplies the view state for the set-card-limit presenter by returning a new
 * SetCardLimitView$$State on each call.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SetCardLimitPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SetCardLimitView$$State();
    }
}

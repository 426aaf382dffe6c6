/*
 * Gives Moxy a new SetFullCardLockView$$State each time it asks for this presenter's view state.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SetFullCardLockPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SetFullCardLockView$$State();
    }
}

/*
 * Supplies Moxy with a fresh SetCardLockView$$State for SetCardLockPresenter, which queues and
 * relays the presenter's view commands.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SetCardLockPresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp.SetCardLockView$$State();
    }
}

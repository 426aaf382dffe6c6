package ca.com.melvono.celero.pvt.etransfers.autoDeposit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the Moxy view state AutoDepositPresenter uses to buffer view commands.
 */
public class AutoDepositPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AutoDepositView$$State();
  }
}

/*
 * Gives Moxy the CoreDateView$$State that records and replays commands for CoreDatePresenter's
 * view.
 */
package ca.com.melvono.celero.pvt.coreDate;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CoreDatePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CoreDateView$$State();
  }
}

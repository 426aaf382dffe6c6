/*
 * Gives Moxy a new ChangeAccessCodeCustomView$$State on each call to getViewState for this
 * presenter.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeAccessCodeCustomPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ChangeAccessCodeCustomView$$State();
  }
}

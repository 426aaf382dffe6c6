/*
 * Hands Moxy a new GetPfmWidgetView$$State on each call, the view state through which the
 * presenter's commands reach GetPfmWidgetView.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GetPfmWidgetPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    GetPfmWidgetView$$State mvpViewState = new GetPfmWidgetView$$State();
    return mvpViewState;
  }
}

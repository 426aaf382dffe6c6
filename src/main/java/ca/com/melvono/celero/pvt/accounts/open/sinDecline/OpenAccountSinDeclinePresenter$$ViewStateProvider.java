/*
 * Supplies Moxy with a fresh OpenAccountSinDeclineView$$State whenever a view state is requested
 * for this presenter.
 */
package ca.com.melvono.celero.pvt.accounts.open.sinDecline;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountSinDeclinePresenter$$ViewStateProvider extends ViewStateProvider {
   @Override public MvpViewState<? extends MvpView> getViewState() { 
      return new OpenAccountSinDeclineView$$State();
   }
 }

/*
 * Supplies Moxy with a new SelectTermDepositView$$State whenever this presenter's view state is
 * requested.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SelectTermDepositPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override public MvpViewState<? extends MvpView> getViewState() { 
      return new SelectTermDepositView$$State();
   }
 }

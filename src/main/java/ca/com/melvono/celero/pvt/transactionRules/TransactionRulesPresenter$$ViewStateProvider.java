/*
 * Supplies the presenter's view state by returning a new TransactionRulesView$$State on each
 * getViewState call.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransactionRulesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TransactionRulesView$$State();
    }
}

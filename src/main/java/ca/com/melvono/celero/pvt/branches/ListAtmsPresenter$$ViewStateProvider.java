/*
 * Gives Moxy a new ListAtmsBranchsView$$State on every getViewState call, so each presenter gets
 * its own command queue.
 */
package ca.com.melvono.celero.pvt.branches;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ListAtmsPresenter$$ViewStateProvider extends ViewStateProvider {
    public ListAtmsPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new ListAtmsBranchsView$$State();
    }
}

/*
 * Lets Moxy create the view state for OpenAccountGroupingTypePresenter; each call returns a new
 * OpenAccountGroupingTypeView$$State.
 */
package ca.com.melvono.celero.pvt.accounts.open.groupingType;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountGroupingTypePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenAccountGroupingTypeView$$State();
    }
}

/*
 * Gives Moxy the view state for the major-type presenter, a new OpenAccountMajorTypeView$$State on
 * each call.
 */
package ca.com.melvono.celero.pvt.accounts.open.majorType;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OpenAccountMajorTypePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OpenAccountMajorTypeView$$State();
    }
}

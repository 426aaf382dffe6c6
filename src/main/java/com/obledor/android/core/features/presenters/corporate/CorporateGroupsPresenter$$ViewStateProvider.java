/*
 * Gives Moxy a CorporateGroupsView$$State as the view state through which CorporateGroupsPresenter
 * reaches its attached views.
 */
package com.obledor.android.core.features.presenters.corporate;

import com.obledor.android.core.features.views.corporate.CorporateGroupsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CorporateGroupsPresenter routes its view calls through.
 */
public class CorporateGroupsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance on every call, so no state is shared between calls.
        return new CorporateGroupsView$$State();
    }
}

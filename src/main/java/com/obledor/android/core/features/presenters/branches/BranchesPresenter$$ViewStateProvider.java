/*
 * Binds BranchesPresenter to a BranchesView$$State, the Moxy view state that holds its commands
 * for attached views.
 */
package com.obledor.android.core.features.presenters.branches;

import com.obledor.android.core.features.views.branches.BranchesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state BranchesPresenter routes its view calls through.
 */
public class BranchesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance on each call, with nothing kept between calls.
        return new BranchesView$$State();
    }
}

/*
 * Binds RelatedCustomersPresenter to RelatedCustomersView$$State, which Moxy uses to keep that
 * presenter's view commands for replay.
 */
package com.obledor.android.core.features.presenters.relatedCustomers;

import com.obledor.android.core.features.views.relatedCustomers.RelatedCustomersView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state RelatedCustomersPresenter routes its view calls through.
 */
public class RelatedCustomersPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state per call keeps recorded commands apart between presenters.
        return new RelatedCustomersView$$State();
    }
}

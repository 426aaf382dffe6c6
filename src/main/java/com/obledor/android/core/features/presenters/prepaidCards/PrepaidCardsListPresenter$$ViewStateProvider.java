/*
 * Binds PrepaidCardsListPresenter to PrepaidCardsListView$$State, which Moxy uses to hold that
 * presenter's view commands for later replay.
 */
package com.obledor.android.core.features.presenters.prepaidCards;

import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state PrepaidCardsListPresenter routes its view calls through.
 */
public class PrepaidCardsListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state per call keeps recorded commands apart.
        return new PrepaidCardsListView$$State();
    }
}

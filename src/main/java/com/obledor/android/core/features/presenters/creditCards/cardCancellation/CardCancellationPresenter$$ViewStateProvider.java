/*
 * Links CardCancellationPresenter to a CardCancellationView$$State, the Moxy view state that
 * relays its commands to whichever views are attached.
 */
package com.obledor.android.core.features.presenters.creditCards.cardCancellation;

import com.obledor.android.core.features.views.creditCards.cardCancellation.CardCancellationView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CardCancellationPresenter routes its view calls through.
 */
public class CardCancellationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance per call, and this class keeps no field.
        return new CardCancellationView$$State();
    }
}

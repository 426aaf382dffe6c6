/*
 * Supplies EmailDocumentsPresenter's Moxy view state, an EmailDocumentsView$$State that relays its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.email;

import com.obledor.android.core.features.views.email.EmailDocumentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state EmailDocumentsPresenter routes its view calls through.
 */
public class EmailDocumentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new object, and this class keeps nothing.
        return new EmailDocumentsView$$State();
    }
}

/*
 * Provides the DigitalDocumentsView$$State that Moxy places between DigitalDocumentsPresenter and
 * the views attached to it.
 */
package com.obledor.android.core.features.presenters.digitalDocuments;

import com.obledor.android.core.features.views.digitalDocuments.DigitalDocumentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state DigitalDocumentsPresenter routes its view calls through.
 */
public class DigitalDocumentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance on each call, without caching it.
        return new DigitalDocumentsView$$State();
    }
}

/*
 * Supplies UserConsentsPresenter's Moxy view state, a UserConsentsView$$State that carries its
 * commands to attached views.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.features.views.consents.UserConsentsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UserConsentsPresenter routes its view calls through.
 */
public class UserConsentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance each call, without caching it in this class.
        return new UserConsentsView$$State();
    }
}

/*
 * Binds ContactsPresenter to a ContactsView$$State, which Moxy uses to hold and apply its view
 * commands.
 */
package com.obledor.android.core.features.presenters.contacts;

import com.obledor.android.core.features.views.contacts.ContactsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ContactsPresenter routes its view calls through.
 */
public class ContactsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new instance on every call, and nothing is stored here.
        return new ContactsView$$State();
    }
}

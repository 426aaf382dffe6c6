/*
 * Provides CustomerImageManagementPresenter's Moxy view state, a
 * CustomerImageManagementView$$State that carries its commands to whichever views are attached.
 */
package com.obledor.android.core.features.presenters.customerImageManagement;

import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CustomerImageManagementPresenter routes its view calls through.
 */
public class CustomerImageManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new instance on each call, so nothing is shared between calls.
        return new CustomerImageManagementView$$State();
    }
}

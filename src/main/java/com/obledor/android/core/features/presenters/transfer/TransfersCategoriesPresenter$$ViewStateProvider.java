/*
 * Supplies Moxy with TransfersCategoriesView$$State, the command-holding layer between
 * TransfersCategoriesPresenter and its views.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.features.views.transfer.TransfersCategoriesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state TransfersCategoriesPresenter routes its view calls through.
 */
public class TransfersCategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Always a new instance; this provider holds no state.
        return new TransfersCategoriesView$$State();
    }
}

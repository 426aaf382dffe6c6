/*
 * Builds a new LoanProductsView$$State per getViewState call, giving each presenter a private
 * command queue that Moxy replays to views attaching after those commands.
 */
package com.obledor.android.core.features.presenters.loanProducts;

import com.obledor.android.core.features.views.loanProducts.LoanProductsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state LoanProductsPresenter routes its view calls through.
 */
public class LoanProductsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoanProductsView$$State();
    }
}

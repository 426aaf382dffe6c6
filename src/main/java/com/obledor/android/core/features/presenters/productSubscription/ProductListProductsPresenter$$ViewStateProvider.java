/*
 * Binds ProductListProductsPresenter to ProductListProductsView$$State, the Moxy view state that
 * keeps that presenter's view commands for replay.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductListProductsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductListProductsPresenter routes its view calls through.
 */
public class ProductListProductsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a separate instance, never a shared one.
        return new ProductListProductsView$$State();
    }
}

/*
 * Binds ProductsPresenter to ProductsView$$State, the Moxy view state that records view commands
 * for replay on attach.
 */
package com.obledor.android.core.features.presenters.products;

import com.obledor.android.core.features.views.products.ProductsView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductsPresenter routes its view calls through.
 */
public class ProductsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call, never shared.
        return new ProductsView$$State();
    }
}

/*
 * Binds ProductDocumentPresenter to ProductDocumentView$$State, the Moxy view state that records
 * that presenter's view commands and replays them on attach.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductDocumentView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductDocumentPresenter routes its view calls through.
 */
public class ProductDocumentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call yields a distinct instance, so nothing is shared.
        return new ProductDocumentView$$State();
    }
}

/*
 * Binds ProductGetDocumentPresenter to ProductGetDocumentView$$State, which Moxy uses to queue and
 * replay that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductGetDocumentPresenter routes its view calls through.
 */
public class ProductGetDocumentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call returns a new state, so recorded commands are never shared.
        return new ProductGetDocumentView$$State();
    }
}

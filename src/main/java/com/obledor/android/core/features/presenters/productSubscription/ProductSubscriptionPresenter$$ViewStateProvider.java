/*
 * Binds ProductSubscriptionPresenter to ProductSubscriptionView$$State, which Moxy uses to buffer
 * and replay that presenter's view commands.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductSubscriptionPresenter routes its view calls through.
 */
public class ProductSubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call creates its own state, so commands stay separate per presenter.
        return new ProductSubscriptionView$$State();
    }
}

/*
 * Binds ProductPendingProcessPresenter to ProductPendingProcessView$$State, through which Moxy
 * records that presenter's view commands and replays them on attach.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductPendingProcessPresenter routes its view calls through.
 */
public class ProductPendingProcessPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call, so no history carries over.
        return new ProductPendingProcessView$$State();
    }
}

/*
 * Binds ProductFlowDefinitionPresenter to ProductFlowDefinitionView$$State, through which Moxy
 * buffers that presenter's view commands and replays them to attached views.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductFlowDefinitionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ProductFlowDefinitionPresenter routes its view calls through.
 */
public class ProductFlowDefinitionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance per call keeps command histories separate.
        return new ProductFlowDefinitionView$$State();
    }
}

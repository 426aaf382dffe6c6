/*
 * Binds CustomerImagePresenter to a CustomerImageView$$State, which Moxy uses to hold and apply
 * the presenter's view commands.
 */
package com.obledor.android.core.features.presenters.customerImage;

import com.obledor.android.core.features.views.customerImage.CustomerImageView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state CustomerImagePresenter routes its view calls through.
 */
public class CustomerImagePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a fresh instance each time, and this class keeps no field.
        return new CustomerImageView$$State();
    }
}

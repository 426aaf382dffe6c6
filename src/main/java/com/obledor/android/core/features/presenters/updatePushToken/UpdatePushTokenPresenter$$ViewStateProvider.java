/*
 * Supplies Moxy with the UpdatePushTokenView$$State that stands between UpdatePushTokenPresenter
 * and its views.
 */
package com.obledor.android.core.features.presenters.updatePushToken;

import com.obledor.android.core.features.views.updatePushToken.UpdatePushTokenView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UpdatePushTokenPresenter routes its view calls through.
 */
public class UpdatePushTokenPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Built fresh on each call; the provider holds no fields.
        return new UpdatePushTokenView$$State();
    }
}

/*
 * Supplies ChangeOmnichannelCodePresenter's Moxy view state, a ChangeOmnichannelCodeView$$State
 * that takes its commands and applies them to attached views.
 */
package com.obledor.android.core.features.presenters.changeOmnichannelCode;

import com.obledor.android.core.features.views.changeOmnichannelCode.ChangeOmnichannelCodeView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChangeOmnichannelCodePresenter routes its view calls through.
 */
public class ChangeOmnichannelCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Creates a new instance every time, so nothing is shared between calls.
        return new ChangeOmnichannelCodeView$$State();
    }
}

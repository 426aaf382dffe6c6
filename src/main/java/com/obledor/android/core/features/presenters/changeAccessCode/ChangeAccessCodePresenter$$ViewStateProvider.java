/*
 * Gives Moxy a ChangeAccessCodeView$$State as the view state through which
 * ChangeAccessCodePresenter reaches its attached views.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ChangeAccessCodePresenter routes its view calls through.
 */
public class ChangeAccessCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh instance is created per call, and no field stores it.
        return new ChangeAccessCodeView$$State();
    }
}

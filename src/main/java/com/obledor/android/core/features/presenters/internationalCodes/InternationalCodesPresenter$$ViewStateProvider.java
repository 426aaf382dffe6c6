/*
 * Creates a separate InternationalCodesView$$State for each request, so presenters never share
 * commands and each replays only its own calls to views that attach later.
 */
package com.obledor.android.core.features.presenters.internationalCodes;

import com.obledor.android.core.features.views.internationalCodes.InternationalCodesView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state InternationalCodesPresenter routes its view calls through.
 */
public class InternationalCodesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InternationalCodesView$$State();
    }
}

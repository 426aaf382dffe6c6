/*
 * Provides ExportDataManagementPresenter with an ExportDataManagementView$$State, through which
 * Moxy applies its commands to attached views.
 */
package com.obledor.android.core.features.presenters.exportData;

import com.obledor.android.core.features.views.exportData.ExportDataManagementView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state ExportDataManagementPresenter routes its view calls through.
 */
public class ExportDataManagementPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Builds a new object on each call, so nothing is shared between calls.
        return new ExportDataManagementView$$State();
    }
}

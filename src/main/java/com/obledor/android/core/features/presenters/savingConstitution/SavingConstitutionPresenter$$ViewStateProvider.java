/*
 * Binds SavingConstitutionPresenter to SavingConstitutionView$$State, which Moxy uses to queue
 * that presenter's view commands and replay them on attach.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.features.views.savingConstitution.SavingConstitutionView$$State;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state SavingConstitutionPresenter routes its view calls through.
 */
public class SavingConstitutionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call returns its own state, never a shared one.
        return new SavingConstitutionView$$State();
    }
}

/*
 * Gives Moxy the view state for UpdateContactInfoPresenter: each getViewState call returns a new
 * UpdateContactInfoView$$State.
 */
package ca.com.melvono.celero.pbc.passwordRecovery.service;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UpdateContactInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UpdateContactInfoView$$State();
    }
}

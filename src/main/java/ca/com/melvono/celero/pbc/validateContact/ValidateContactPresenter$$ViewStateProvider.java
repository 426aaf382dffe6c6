/*
 * Supplies the contact validation presenter with a new ValidateContactView$$State, the Moxy view
 * state that queues view commands and forwards them.
 */
package ca.com.melvono.celero.pbc.validateContact;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ValidateContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValidateContactView$$State();
    }
}

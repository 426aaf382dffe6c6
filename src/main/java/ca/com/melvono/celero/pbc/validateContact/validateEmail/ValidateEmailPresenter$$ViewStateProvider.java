/*
 * Supplies the email validation presenter with a new ValidateEmailView$$State, which queues view
 * commands and forwards them to attached views.
 */
package ca.com.melvono.celero.pbc.validateContact.validateEmail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ValidateEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ValidateEmailView$$State();
    }
}

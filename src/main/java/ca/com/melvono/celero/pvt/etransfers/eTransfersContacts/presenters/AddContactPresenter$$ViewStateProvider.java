/*
 * Supplies Moxy with a new AddContactView$$State each time it builds the view state for
 * AddContactPresenter, which holds that presenter's view calls.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters;

import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.AddContactView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddContactView$$State();
    }
}

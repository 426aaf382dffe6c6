/*
 * Supplies Moxy with a new ManageContactsView$$State each time it builds the view state for
 * ManageContactsPresenter, which holds that presenter's view calls.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters;

import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.ManageContactsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageContactsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageContactsView$$State();
    }
}

/*
 * Gives Moxy a new ContactInfoView$$State each time the view state of ContactInfoPresenter is
 * requested.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ContactInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactInfoView$$State();
    }
}

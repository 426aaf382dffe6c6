package ca.com.melvono.celero.pbc.contacts;

import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Lets Moxy build the view state that queues ContactUsView commands for ContactUsPresenter.
 */
public class ContactUsPresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Creates and returns {@link MvpViewState} for your delegate view.
     *
     * @return new instance of {@link MvpViewState} for your Presenter.
     */
    @NonNull
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactUsView$$State();
    }
}

/*
 * Returns a new UsernameView$$State on every getViewState call; nothing is cached, so each caller
 * gets its own command queue.
 */
package ca.com.melvono.celero.pvt.settings.username;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state UsernamePresenter routes its view calls through.
 */
public class UsernamePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UsernameView$$State();
    }
}

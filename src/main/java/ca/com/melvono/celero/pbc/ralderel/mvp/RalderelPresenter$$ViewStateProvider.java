package ca.com.melvono.celero.pbc.ralderel.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state that buffers commands for RalderelPresenter's views.
 */
public class RalderelPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RalderelView$$State();
    }
}

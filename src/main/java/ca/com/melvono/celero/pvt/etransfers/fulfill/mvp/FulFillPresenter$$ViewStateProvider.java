/*
 * Supplies the presenter's view state, a new FulfillView$$State that queues and replays view
 * commands.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FulFillPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
    public MvpViewState<? extends MvpView> getViewState() {
        final FulfillView$$State viewState = new FulfillView$$State();
        
        return viewState;
 	}
}

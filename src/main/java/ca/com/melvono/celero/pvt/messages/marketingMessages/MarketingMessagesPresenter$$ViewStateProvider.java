/*
 * Supplies Moxy with the view state for MarketingMessagesPresenter, creating a new
 * MarketingMessagesView$$State on each getViewState call.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MarketingMessagesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MarketingMessagesView$$State();
    }
}

/*
 * Hands Moxy a new ServiceBannerView$$State each time getViewState is called; no instance is
 * cached or reused here.
 */
package ca.com.melvono.celero.newbase.pbc.preLogin.serviceBanner;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ServiceBannerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ServiceBannerView$$State();
    }
}

/*
 * Gives Moxy the view state for GetCardSettingsPresenter; every call to getViewState builds a new,
 * empty GetCardSettingsView$$State.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GetCardSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GetCardSettingsView$$State();
    }
}

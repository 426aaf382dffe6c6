/*
 * Gives Moxy the view state for OnBoardingLegacyLoginPresenter, returning a new
 * OnBoardingLegacyLoginView$$State on every call to getViewState.
 */
package ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OnBoardingLegacyLoginPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new OnBoardingLegacyLoginView$$State();
	}
}

/*
 * Gives Moxy the view state for CustomPasswordRecoveryPresenter, returning a new
 * CustomPasswordRecoveryView$$State on every getViewState call.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CustomPasswordRecoveryPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CustomPasswordRecoveryView$$State();
	}
}

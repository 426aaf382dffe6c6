/*
 * Supplies the presenter's view state. Each getViewState call returns a new SinView$$State, cast
 * through a wildcard type to fit the declared return type.
 */
package ca.com.melvono.celero.pvt.sin;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Provide view state to MvpPresenter.
 */

public class SinPresenter$$ViewStateProvider extends ViewStateProvider {

    public SinPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState<? extends MvpView>) (MvpViewState<?>) new ca.com.melvono.celero.pvt.sin.SinView$$State();
    }
}

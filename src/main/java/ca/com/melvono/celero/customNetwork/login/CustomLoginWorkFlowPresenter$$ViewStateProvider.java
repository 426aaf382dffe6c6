/*
 * Supplies the view state for CustomLoginWorkFlowPresenter. Each getViewState call returns a new
 * CustomLoginWorkFlowView$$State, through which Moxy routes the commands this @InjectViewState
 * presenter sends to its views.
 */
package ca.com.melvono.celero.customNetwork.login;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

//----------  GENERATED CODE, DO NOT MODIFY ----------
public class CustomLoginWorkFlowPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState<? extends MvpView> viewState = new CustomLoginWorkFlowPresenter$CustomLoginWorkFlowView$$State();
        return viewState;
    }
}
//----------  GENERATED CODE, DO NOT MODIFY ----------

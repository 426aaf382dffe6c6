/*
 * Gives Moxy the view state for GetCardNicknamePresenter; every call to getViewState builds a new,
 * empty GetCardNicknameView$$State.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardNickname;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GetCardNicknamePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GetCardNicknameView$$State();
    }
}

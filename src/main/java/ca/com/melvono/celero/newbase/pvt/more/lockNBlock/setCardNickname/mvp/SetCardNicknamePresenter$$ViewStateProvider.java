/*
 * Supplies Moxy with a fresh SetCardNicknameView$$State for SetCardNicknamePresenter, which queues
 * and relays the presenter's view commands.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SetCardNicknamePresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp.SetCardNicknameView$$State();
    }
}

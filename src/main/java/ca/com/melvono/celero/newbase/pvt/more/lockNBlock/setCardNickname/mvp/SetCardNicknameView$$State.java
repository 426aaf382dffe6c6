/*
 * Acts as SetCardNicknameView for the presenter. Every view method becomes a ViewCommand that is
 * offered to the command queue, applied to each attached view, and then marked as applied. All
 * four commands use OneExecutionStateStrategy, so in Moxy a command is queued before it runs and
 * dropped after it has run. A command sent while no view is attached stays queued until a view
 * attaches, is applied to it once, and is then removed.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetCardNicknameView$$State extends MvpViewState<SetCardNicknameView> implements SetCardNicknameView
{

  /**
   * ShowLoading command
   */
    public class ShowLoadingCommand extends ViewCommand<SetCardNicknameView>
  {
    ShowLoadingCommand() 
    {
      // The first argument is the command's tag; the strategy class sets how the queue treats it,
      // here run once and then removed.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply( SetCardNicknameView mvpView)
    {
      mvpView.showLoading();
    }
  }

  @Override
  public void showLoading()
  {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached.
    this.viewCommands.beforeApply(showLoadingCommand);

    if (this.hasNotView()) {
      // The early return skips afterApply, which keeps the command queued for the next view that
      // attaches.
      return;
    }

    Iterator<SetCardNicknameView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardNicknameView view = iterator.next();
      view.showLoading();
    }

    // afterApply only runs after every attached view has been called, which lets the one-execution
    // strategy drop the command.
    this.viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * HideLoading command
   */
    public class HideLoadingCommand extends ViewCommand<SetCardNicknameView>
  {
    HideLoadingCommand() 
    {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply( SetCardNicknameView mvpView)
    {
      mvpView.hideLoading();
    }
  }

  @Override
  public void hideLoading()
  {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // Same order as showLoading: queue the command, return if no view is attached, call each view,
    // then mark it applied.
    this.viewCommands.beforeApply(hideLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardNicknameView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardNicknameView view = iterator.next();
      view.hideLoading();
    }

    this.viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * OnSetCardNicknameFailed command
   */
    public class OnSetCardNicknameFailedCommand extends ViewCommand<SetCardNicknameView>
  {
    /**
     * The arguments are stored in final fields so that a deferred replay calls
     * onSetCardNicknameFailed with the original values.
     */
    public final int componentTag;
    public final String errorMessage;
    public final ErrorObj errorObj;

    OnSetCardNicknameFailedCommand( int componentTag, String errorMessage, ErrorObj errorObj)
    {
      super("onSetCardNicknameFailed", OneExecutionStateStrategy.class);
      this.componentTag = componentTag;
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply( SetCardNicknameView mvpView)
    {
      mvpView.onSetCardNicknameFailed( componentTag, errorMessage, errorObj );
    }
  }

  @Override
  public void onSetCardNicknameFailed( int componentTag, String errorMessage, ErrorObj errorObj)
  {
    // The command holds the same arguments that are passed directly to the views below, so live
    // and replayed calls match.
    OnSetCardNicknameFailedCommand onSetCardNicknameFailedCommand = new OnSetCardNicknameFailedCommand( componentTag, errorMessage, errorObj );
    this.viewCommands.beforeApply(onSetCardNicknameFailedCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardNicknameView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardNicknameView view = iterator.next();
      view.onSetCardNicknameFailed( componentTag, errorMessage, errorObj );
    }

    this.viewCommands.afterApply(onSetCardNicknameFailedCommand);
  }

  /**
   * OnSetCardNicknameSuccess command
   */
    public class OnSetCardNicknameSuccessCommand extends ViewCommand<SetCardNicknameView>
  {
    public final int componentTag;
    public final ResponseObjectResultDefault response;

    OnSetCardNicknameSuccessCommand( int componentTag, ResponseObjectResultDefault response)
    {
      super("onSetCardNicknameSuccess", OneExecutionStateStrategy.class);
      this.componentTag = componentTag;
      this.response = response;
    }

    @Override
    public void apply( SetCardNicknameView mvpView)
    {
      mvpView.onSetCardNicknameSuccess( componentTag, response );
    }
  }

  @Override
  public void onSetCardNicknameSuccess( int componentTag, ResponseObjectResultDefault response)
  {
    // The response is kept by reference, so a replay hands the view the same object, which may be
    // null.
    OnSetCardNicknameSuccessCommand onSetCardNicknameSuccessCommand = new OnSetCardNicknameSuccessCommand( componentTag, response );
    this.viewCommands.beforeApply(onSetCardNicknameSuccessCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardNicknameView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardNicknameView view = iterator.next();
      view.onSetCardNicknameSuccess( componentTag, response );
    }

    this.viewCommands.afterApply(onSetCardNicknameSuccessCommand);
  }
}

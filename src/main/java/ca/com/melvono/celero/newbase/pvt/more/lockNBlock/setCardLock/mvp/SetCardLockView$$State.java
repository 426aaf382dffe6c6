/*
 * Acts as SetCardLockView for the presenter. Each view method becomes a ViewCommand that is
 * offered to the command queue, applied to every attached view, and then marked as applied. All
 * four commands use OneExecutionStateStrategy, so in Moxy a command is queued before it runs and
 * dropped after it has run. A command issued while no view is attached stays queued, is applied
 * once a view attaches, and is then removed.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetCardLockView$$State extends MvpViewState<SetCardLockView> implements SetCardLockView
{

  /**
   * ShowLoading command
   */
    public class ShowLoadingCommand extends ViewCommand<SetCardLockView>
  {
    ShowLoadingCommand() 
    {
      // The first argument is the command's tag; the strategy class decides how the queue treats
      // it, here run once and then removed.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply( SetCardLockView mvpView)
    {
      mvpView.showLoading();
    }
  }

  @Override
  public void showLoading()
  {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // beforeApply comes before the view check, so the command is queued even when no view is
    // attached.
    this.viewCommands.beforeApply(showLoadingCommand);

    if (this.hasNotView()) {
      // Returning here skips afterApply, which leaves the command queued for the next view that
      // attaches.
      return;
    }

    // Attached views are called directly; the queue is not used to deliver the call in this case.
    Iterator<SetCardLockView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardLockView view = iterator.next();
      view.showLoading();
    }

    // afterApply runs only after every view has been called, which lets the one-execution strategy
    // drop the command.
    this.viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * HideLoading command
   */
    public class HideLoadingCommand extends ViewCommand<SetCardLockView>
  {
    HideLoadingCommand() 
    {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply( SetCardLockView mvpView)
    {
      mvpView.hideLoading();
    }
  }

  @Override
  public void hideLoading()
  {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // Same order as showLoading: queue the command, return early with no view, call every view,
    // then mark it applied.
    this.viewCommands.beforeApply(hideLoadingCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardLockView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardLockView view = iterator.next();
      view.hideLoading();
    }

    this.viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * OnSetCardLockFailed command
   */
    public class OnSetCardLockFailedCommand extends ViewCommand<SetCardLockView>
  {
    /**
     * The arguments are kept in final fields so that a later replay calls onSetCardLockFailed with
     * the values of the original call.
     */
    public final int componentTag;
    public final String errorMessage;
    public final ErrorObj errorObj;

    OnSetCardLockFailedCommand( int componentTag, String errorMessage, ErrorObj errorObj)
    {
      super("onSetCardLockFailed", OneExecutionStateStrategy.class);
      this.componentTag = componentTag;
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply( SetCardLockView mvpView)
    {
      mvpView.onSetCardLockFailed( componentTag, errorMessage, errorObj );
    }
  }

  @Override
  public void onSetCardLockFailed( int componentTag, String errorMessage, ErrorObj errorObj)
  {
    // The command holds the same arguments that are passed straight to the views below, so live
    // and replayed calls match.
    OnSetCardLockFailedCommand onSetCardLockFailedCommand = new OnSetCardLockFailedCommand( componentTag, errorMessage, errorObj );
    this.viewCommands.beforeApply(onSetCardLockFailedCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardLockView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardLockView view = iterator.next();
      view.onSetCardLockFailed( componentTag, errorMessage, errorObj );
    }

    this.viewCommands.afterApply(onSetCardLockFailedCommand);
  }

  /**
   * OnSetCardLockSuccess command
   */
    public class OnSetCardLockSuccessCommand extends ViewCommand<SetCardLockView>
  {
    public final int componentTag;
    public final ResponseObjectResultDefault response;

    OnSetCardLockSuccessCommand( int componentTag, ResponseObjectResultDefault response)
    {
      super("onSetCardLockSuccess", OneExecutionStateStrategy.class);
      this.componentTag = componentTag;
      this.response = response;
    }

    @Override
    public void apply( SetCardLockView mvpView)
    {
      mvpView.onSetCardLockSuccess( componentTag, response );
    }
  }

  @Override
  public void onSetCardLockSuccess( int componentTag, ResponseObjectResultDefault response)
  {
    // The response is stored by reference, so a replay gives the view the same object, which may
    // be null.
    OnSetCardLockSuccessCommand onSetCardLockSuccessCommand = new OnSetCardLockSuccessCommand( componentTag, response );
    this.viewCommands.beforeApply(onSetCardLockSuccessCommand);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SetCardLockView> iterator = views.iterator();
    while (iterator.hasNext())
    {
      SetCardLockView view = iterator.next();
      view.onSetCardLockSuccess( componentTag, response );
    }

    this.viewCommands.afterApply(onSetCardLockSuccessCommand);
  }
}

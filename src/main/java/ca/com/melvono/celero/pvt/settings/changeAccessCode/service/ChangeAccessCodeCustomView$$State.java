/*
 * Moxy view state that sits between the presenter and the attached views. Each method creates a
 * command and registers it with viewCommands.beforeApply. It returns early if no view is attached;
 * otherwise it calls the same method on every attached view and then calls afterApply. Every
 * command uses OneExecutionStateStrategy, so a command issued while no view is attached waits in
 * the queue and reaches the next view that attaches. Once applied, it is removed and is not
 * replayed.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeAccessCodeCustomView$$State extends MvpViewState<ChangeAccessCodeCustomView> implements ChangeAccessCodeCustomView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);
    // Returning before afterApply leaves the command queued, so a view that attaches later still
    // receives it once.
    if(hasNotView()) return;

    for (ChangeAccessCodeCustomView view : views) {
      view.hideLoading();
    }
    // afterApply lets the one-execution strategy drop the command, so reattaching a view does not
    // repeat the loading change.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onChangeAccessCodeFailed(String errorDescription, ErrorObj errorObj) {
    OnChangeAccessCodeFailedCommand onChangeAccessCodeFailedCommand = new OnChangeAccessCodeFailedCommand(errorDescription, errorObj);
    viewCommands.beforeApply(onChangeAccessCodeFailedCommand);
    if(hasNotView()) return;

    for (ChangeAccessCodeCustomView view : views) {
      view.onChangeAccessCodeFailed(errorDescription, errorObj);
    }
    viewCommands.afterApply(onChangeAccessCodeFailedCommand);
  }

  @Override
  public void onChangeAccessCodeSuccess(ResponseObjectResultCredentials response) {
    OnChangeAccessCodeSuccessCommand onChangeAccessCodeSuccessCommand = new OnChangeAccessCodeSuccessCommand(response);
    viewCommands.beforeApply(onChangeAccessCodeSuccessCommand);
    if(hasNotView()) return;

    for (ChangeAccessCodeCustomView view : views) {
      view.onChangeAccessCodeSuccess(response);
    }
    viewCommands.afterApply(onChangeAccessCodeSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);
    if(hasNotView()) return;

    for (ChangeAccessCodeCustomView view : views) {
      view.showLoading();
    }
    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Holds the response captured at call time, so the same object is delivered if the command is
   * applied later to a newly attached view.
   */
  public class OnChangeAccessCodeSuccessCommand extends ViewCommand<ChangeAccessCodeCustomView> {
    public final ResponseObjectResultCredentials response;

    OnChangeAccessCodeSuccessCommand(ResponseObjectResultCredentials response) {
      // The string is the command's tag, and the strategy class decides how the command is queued
      // and removed.
      super("onChangeAccessCodeSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(ChangeAccessCodeCustomView mvpView) {
      mvpView.onChangeAccessCodeSuccess(response);
    }
  }

  public class OnChangeAccessCodeFailedCommand extends ViewCommand<ChangeAccessCodeCustomView> {
    public final ErrorObj errorOb;

    public final String errorMessage;

    /**
     * Takes the message before the error object, the same order as the view method it replays.
     */
    OnChangeAccessCodeFailedCommand(String errorMessage, ErrorObj errorOb) {
      super("onChangeAccessCodeFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorOb = errorOb;
    }

    @Override
    public void apply(ChangeAccessCodeCustomView mvpView) {
      mvpView.onChangeAccessCodeFailed(errorMessage, errorOb);
    }
  }

  /**
   * Carries no data, since replaying it only needs the call itself.
   */
  public class ShowLoadingCommand extends ViewCommand<ChangeAccessCodeCustomView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ChangeAccessCodeCustomView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<ChangeAccessCodeCustomView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ChangeAccessCodeCustomView mvpView) {
      mvpView.hideLoading();
    }
  }
}

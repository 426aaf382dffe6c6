package ca.com.melvono.celero.pvt.etransfers.accept.model;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.etransfers.accept.model.result.ReceiveETransferResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for IncomingETransferView. Every call goes through viewCommands first, so a call
 * made while no view is attached is not simply dropped.
 */
public class IncomingETransferView$$State extends MvpViewState<IncomingETransferView> implements IncomingETransferView {
  @Override
  public void hideLoading() {
    IncomingETransferView$$State.HideLoadingCommand hideLoadingCommand = new IncomingETransferView$$State.HideLoadingCommand();
    // beforeApply runs before the hasNotView check, so the command is queued by its strategy even
    // when no view is attached to receive it now.
    viewCommands.beforeApply(hideLoadingCommand);

    // With no attached view the method returns here and afterApply is skipped, so the command
    // stays queued to be applied on the next attach.
    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.hideLoading();
    }

    // afterApply runs only after every attached view has handled the call; with
    // OneExecutionStateStrategy this takes the command off the queue.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onAuthorizeETransferSuccess(
      ResponseObjectResultDefault authorizeETransferResult) {
    IncomingETransferView$$State.OnAuthorizeETransferSuccessCommand onAuthorizeETransferSuccessCommand = new IncomingETransferView$$State.OnAuthorizeETransferSuccessCommand(authorizeETransferResult);
    viewCommands.beforeApply(onAuthorizeETransferSuccessCommand);

    // An authorize result that arrives while detached is kept and delivered once a view attaches,
    // rather than lost.
    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.onAuthorizeETransferSuccess(authorizeETransferResult);
    }

    viewCommands.afterApply(onAuthorizeETransferSuccessCommand);
  }

  @Override
  public void onAuthorizeEtransferFailed(String errorMessage,
      ErrorObj errorObj) {
    IncomingETransferView$$State.OnAuthorizeEtransferFailedCommand onAuthorizeEtransferFailedCommand = new IncomingETransferView$$State.OnAuthorizeEtransferFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onAuthorizeEtransferFailedCommand);

    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.onAuthorizeEtransferFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onAuthorizeEtransferFailedCommand);
  }

  @Override
  public void onReceiveEtransferFailed(String errorMessage,
      ErrorObj errorObj) {
    IncomingETransferView$$State.OnReceiveEtransferFailedCommand onReceiveEtransferFailedCommand = new IncomingETransferView$$State.OnReceiveEtransferFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onReceiveEtransferFailedCommand);

    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.onReceiveEtransferFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onReceiveEtransferFailedCommand);
  }

  @Override
  public void onReceiveEtransferSuccess(
      ReceiveETransferResult receiveETransferResult) {
    IncomingETransferView$$State.OnReceiveEtransferSuccessCommand onReceiveEtransferSuccessCommand = new IncomingETransferView$$State.OnReceiveEtransferSuccessCommand(receiveETransferResult);
    viewCommands.beforeApply(onReceiveEtransferSuccessCommand);

    // A receive result that arrives while detached is kept and delivered once a view attaches,
    // rather than lost.
    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.onReceiveEtransferSuccess(receiveETransferResult);
    }

    viewCommands.afterApply(onReceiveEtransferSuccessCommand);
  }

  @Override
  public void showLoading() {
    IncomingETransferView$$State.ShowLoadingCommand showLoadingCommand = new IncomingETransferView$$State.ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for (IncomingETransferView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Holds the result so it can be replayed to a view that attaches later.
   */
  public class OnReceiveEtransferSuccessCommand extends ViewCommand<IncomingETransferView> {
    public final ReceiveETransferResult receiveETransferResult;

    OnReceiveEtransferSuccessCommand(ReceiveETransferResult receiveETransferResult) {
      // The tag names the view method. OneExecutionStateStrategy delivers the command once and
      // does not replay it after later reattachments.
      super("onReceiveEtransferSuccess", OneExecutionStateStrategy.class);
      this.receiveETransferResult = receiveETransferResult;
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.onReceiveEtransferSuccess(receiveETransferResult);
    }
  }

  public class OnReceiveEtransferFailedCommand extends ViewCommand<IncomingETransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    OnReceiveEtransferFailedCommand(String errorMessage, ErrorObj errorObj) {
      // Failures use the same one-shot strategy, so an error is shown once and not again after a
      // configuration change.
      super("onReceiveEtransferFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.onReceiveEtransferFailed(errorMessage, errorObj);
    }
  }

  public class OnAuthorizeETransferSuccessCommand extends ViewCommand<IncomingETransferView> {
    public final ResponseObjectResultDefault authorizeETransferResult;

    OnAuthorizeETransferSuccessCommand(
        ResponseObjectResultDefault authorizeETransferResult) {
      super("onAuthorizeETransferSuccess", OneExecutionStateStrategy.class);
      this.authorizeETransferResult = authorizeETransferResult;
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.onAuthorizeETransferSuccess(authorizeETransferResult);
    }
  }

  public class OnAuthorizeEtransferFailedCommand extends ViewCommand<IncomingETransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    OnAuthorizeEtransferFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onAuthorizeEtransferFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.onAuthorizeEtransferFailed(errorMessage, errorObj);
    }
  }

  /**
   * Loading commands are one-shot as well, so a view that attaches after hideLoading does not see
   * a stale showLoading.
   */
  public class ShowLoadingCommand extends ViewCommand<IncomingETransferView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<IncomingETransferView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(IncomingETransferView mvpView) {
      mvpView.hideLoading();
    }
  }
}

/*
 * Stands between EmailTokenPresenter and any attached EmailTokenView instances, recording each
 * view call as a Moxy command. Every method follows the same order: wrap the arguments in a
 * command, register it with viewCommands.beforeApply, return early if no view is attached,
 * otherwise call the method on every attached view, and then report to viewCommands.afterApply.
 * All four commands use OneExecutionStateStrategy, which keeps a command until it has run once on
 * a view and then drops it. A call made while no view is attached is therefore delivered when a
 * view attaches, not lost.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EmailTokenView$$State extends MvpViewState<EmailTokenView> implements EmailTokenView {

  public class ShowLoadingCommand extends ViewCommand<EmailTokenView> {
    ShowLoadingCommand() {
      // The first argument is the tag Moxy uses to tell commands apart; each tag here is the view
      // method's name.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(EmailTokenView mvpView) {
      mvpView.showLoading();
    }
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    // Returning before afterApply leaves the command queued, which is how a view that attaches
    // later still receives it.
    if (hasNotView()) return;

    for(EmailTokenView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  public class HideLoadingCommand extends ViewCommand<EmailTokenView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(EmailTokenView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for(EmailTokenView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * The failure command keeps both arguments in final fields so it can replay them unchanged to a
   * view that attaches later.
   */
  public class OnSendEmailTokenFailedCommand extends ViewCommand<EmailTokenView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    OnSendEmailTokenFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onSendEmailTokenFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(EmailTokenView mvpView) {
      mvpView.onSendEmailTokenFailed(errorMessage, errorObj);
    }
  }

  @Override
  public void onSendEmailTokenFailed(String errorMessage, ErrorObj errorObj) {
    OnSendEmailTokenFailedCommand onSendEmailTokenFailedCommand = new OnSendEmailTokenFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onSendEmailTokenFailedCommand);

    if (hasNotView()) return;

    for(EmailTokenView view : views) {
      view.onSendEmailTokenFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onSendEmailTokenFailedCommand);
  }

  public class OnSendEmailTokenSuccessCommand extends ViewCommand<EmailTokenView> {
    public final EmailTokenResponse emailTokenResponse;

    OnSendEmailTokenSuccessCommand(EmailTokenResponse emailTokenResponse) {
      super("onSendEmailTokenSuccess", OneExecutionStateStrategy.class);
      this.emailTokenResponse = emailTokenResponse;
    }

    @Override
    public void apply(EmailTokenView mvpView) {
      mvpView.onSendEmailTokenSuccess(emailTokenResponse);
    }
  }

  @Override
  public void onSendEmailTokenSuccess(EmailTokenResponse emailTokenResponse) {
    OnSendEmailTokenSuccessCommand onSendEmailTokenSuccessCommand = new OnSendEmailTokenSuccessCommand(emailTokenResponse);
    viewCommands.beforeApply(onSendEmailTokenSuccessCommand);

    if (hasNotView()) return;

    for(EmailTokenView view : views) {
      view.onSendEmailTokenSuccess(emailTokenResponse);
    }

    viewCommands.afterApply(onSendEmailTokenSuccessCommand);
  }
}

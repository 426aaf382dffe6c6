/*
 * Moxy view state that sits between ViewEStatementsPresenter and its attached views. Each method
 * wraps its call in a command, offers it to the command queue, runs the call on every attached
 * view, then tells the queue the command was applied. Every command uses
 * OneExecutionStateStrategy. A call made while no view is attached therefore waits in the queue,
 * is delivered once to the next view that attaches, and is then dropped.
 */
package ca.com.melvono.celero.pvt.eStatements.viewEStatements;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ViewEStatementsView$$State extends MvpViewState<ViewEStatementsView> implements ViewEStatementsView {
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // The command is queued before any view is touched, so it is kept even if no view is present.
    viewCommands.beforeApply(hideLoadingCommand);
    // With no view attached this returns before afterApply, which leaves the command queued for
    // later delivery.
    if (hasNotView()) {
      return;
    }
    // Every attached view gets the call. The queue entry is removed only after the loop.
    for(ViewEStatementsView view: views) {
      view.hideLoading();
    }
    viewCommands.afterApply(hideLoadingCommand);
  }

  public void onGetEStatementsFailed(String message, ErrorObj errorObj) {
    OnGetEStatementsFailedCommand onGetEStatementsFailedCommand = new OnGetEStatementsFailedCommand(message, errorObj);
    viewCommands.beforeApply(onGetEStatementsFailedCommand);
    if (hasNotView()) {
      return;
    }
    for(ViewEStatementsView view: views) {
      view.onGetEStatementsFailed(message, errorObj);
    }
    viewCommands.afterApply(onGetEStatementsFailedCommand);
  }

  public void onGetEStatementsSuccess(ViewEStatementsResponse eStatementsResponse) {
    OnGetEStatementsSuccessCommand onGetEStatementsSuccessCommand = new OnGetEStatementsSuccessCommand(eStatementsResponse);
    viewCommands.beforeApply(onGetEStatementsSuccessCommand);
    if (hasNotView()) {
      return;
    }
    for(ViewEStatementsView view: views) {
      view.onGetEStatementsSuccess(eStatementsResponse);
    }
    viewCommands.afterApply(onGetEStatementsSuccessCommand);
  }

  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);
    if (hasNotView()) {
      return;
    }
    for(ViewEStatementsView view: views) {
      view.showLoading();
    }
    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Each command records a method name and its strategy so the queue can replay it. Its apply
   * method repeats the direct call on a view that attaches late.
   */
  public class HideLoadingCommand extends ViewCommand<ViewEStatementsView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    public void apply(ViewEStatementsView mvpView) {
      mvpView.hideLoading();
    }
  }


  public class OnGetEStatementsFailedCommand extends ViewCommand<ViewEStatementsView> {
    public final String message;

    public final ErrorObj errorObj;

    /**
     * The arguments are stored as final fields when the command is created, so a replay delivers
     * the values from the original call.
     */
    OnGetEStatementsFailedCommand(String message, ErrorObj errorObj) {
      super("onGetEStatementsFailed", OneExecutionStateStrategy.class);
      this.message = message;
      this.errorObj = errorObj;
    }

    public void apply(ViewEStatementsView mvpView) {
      mvpView.onGetEStatementsFailed(message, errorObj);
    }
  }


  /**
   * Keeps a reference to the same response object, not a copy, until the command is applied.
   */
  public class OnGetEStatementsSuccessCommand extends ViewCommand<ViewEStatementsView> {
    public final ViewEStatementsResponse eStatementsResponse;

    OnGetEStatementsSuccessCommand(ViewEStatementsResponse eStatementsResponse) {
      super("onGetEStatementsSuccess", OneExecutionStateStrategy.class);
      this.eStatementsResponse = eStatementsResponse;
    }

    public void apply(ViewEStatementsView mvpView) {
      mvpView.onGetEStatementsSuccess(eStatementsResponse);
    }
  }


  public class ShowLoadingCommand extends ViewCommand<ViewEStatementsView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    public void apply(ViewEStatementsView mvpView) {
      mvpView.showLoading();
    }
  }

}

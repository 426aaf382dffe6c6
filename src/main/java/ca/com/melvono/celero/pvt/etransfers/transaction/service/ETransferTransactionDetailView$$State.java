/*
 * Moxy view state for ETransferTransactionDetailView: each view method is wrapped in a command
 * object, recorded in viewCommands, then delivered to all attached views. All four commands use
 * OneExecutionStateStrategy. A command issued while no view is attached stays queued and is
 * replayed once to the next view that attaches. A command that reached live views is dropped by
 * afterApply and is not replayed after the view is recreated. Each command class stores its
 * arguments, so a replay calls the view with the same values.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionDetailHistoryResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransferTransactionDetailView$$State extends MvpViewState<ETransferTransactionDetailView> implements ETransferTransactionDetailView {


  /**
   * Carries the detail list, so a later replay passes the same list reference to the view.
   */
  public class OnGetETransferTransactionDetailSuccessCommand extends ViewCommand<ETransferTransactionDetailView> {
    public final List<TransactionDetailHistoryResponse> response;

    OnGetETransferTransactionDetailSuccessCommand(List<TransactionDetailHistoryResponse> response) {
      // The command tag matches the view method name, and the strategy class passed here decides
      // how long the command is kept.
      super("onGetETransferTransactionDetailSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(ETransferTransactionDetailView mvpView) {
      mvpView.onGetETransferTransactionDetailSuccess(response);
    }
  }

  
  /**
   * Keeps both the message and the error object, so a replayed failure matches the original call.
   */
  public class OnGetETransferTransactionDetailFailedCommand extends ViewCommand<ETransferTransactionDetailView> {
    public final String errorMessage;
    public final ErrorObj errorObj;

    OnGetETransferTransactionDetailFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetETransferTransactionDetailFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(ETransferTransactionDetailView mvpView) {
      mvpView.onGetETransferTransactionDetailFailed(errorMessage, errorObj);
    }
  }

  
  public class ShowLoadingCommand extends ViewCommand<ETransferTransactionDetailView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ETransferTransactionDetailView mvpView) {
      mvpView.showLoading();
    }
  }

  
  public class HideLoadingCommand extends ViewCommand<ETransferTransactionDetailView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ETransferTransactionDetailView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void onGetETransferTransactionDetailSuccess(List<TransactionDetailHistoryResponse> response) {
    OnGetETransferTransactionDetailSuccessCommand onGetETransferTransactionDetailSuccessCommand = new OnGetETransferTransactionDetailSuccessCommand(response);
    // Recording comes before the view check. With no view attached, the method returns below, and
    // the queued command is then the only way the result reaches a view later.
    viewCommands.beforeApply(onGetETransferTransactionDetailSuccessCommand);

    if (hasNotView()) return;

    for (ETransferTransactionDetailView view : views) {
      view.onGetETransferTransactionDetailSuccess(response);
    }

    // Runs only after every attached view was called. Under the one-execution strategy this
    // removes the command, so it is not replayed again.
    viewCommands.afterApply(onGetETransferTransactionDetailSuccessCommand);
  }


  @Override
  public void onGetETransferTransactionDetailFailed(String errorMessage, ErrorObj errorObj) {
    OnGetETransferTransactionDetailFailedCommand onGetETransferTransactionDetailFailedCommand = new OnGetETransferTransactionDetailFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onGetETransferTransactionDetailFailedCommand);

    if (hasNotView()) return;

    for (ETransferTransactionDetailView view : views) {
      view.onGetETransferTransactionDetailFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onGetETransferTransactionDetailFailedCommand);
  }


  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for (ETransferTransactionDetailView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }


  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    // Same early return as the other methods: a hide issued with no view attached is kept and
    // replayed on attach.
    if (hasNotView()) return;

    for (ETransferTransactionDetailView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }
}

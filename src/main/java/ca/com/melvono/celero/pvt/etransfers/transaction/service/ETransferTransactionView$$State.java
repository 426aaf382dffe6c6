/*
 * Moxy view state for ETransferTransactionView that records each view call as a command in
 * viewCommands before passing it to every attached view. Every command uses
 * OneExecutionStateStrategy. A list result, failure or loading toggle sent while no view is
 * attached is held and delivered once when a view attaches. One that reached a live view is
 * removed afterwards rather than replayed.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

import ca.com.melvono.celero.objects.etransfer.TransactionResponse;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransferTransactionView$$State extends MvpViewState<ETransferTransactionView> implements ETransferTransactionView {


  /**
   * Holds the transaction list, so a replay delivers the exact list the presenter received.
   */
  public class OnGetETransferTransactionSuccessCommand extends ViewCommand<ETransferTransactionView> {
    public final List<TransactionResponse> response;

    OnGetETransferTransactionSuccessCommand(List<TransactionResponse> response) {
      super("onGetETransferTransactionSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(ETransferTransactionView mvpView) {
      mvpView.onGetETransferTransactionSuccess(response);
    }
  }

  
  /**
   * Stores the message and the error object together; a replay calls the view's failure method
   * with both.
   */
  public class OnGetETransferTransactionFailedCommand extends ViewCommand<ETransferTransactionView> {
    public final String errorMessage;
    public final ErrorObj errorObj;

    OnGetETransferTransactionFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetETransferTransactionFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(ETransferTransactionView mvpView) {
      mvpView.onGetETransferTransactionFailed(errorMessage, errorObj);
    }
  }

  
  public class ShowLoadingCommand extends ViewCommand<ETransferTransactionView> {
    ShowLoadingCommand() {
      // There are no arguments to store; the command name alone identifies the show-loading call.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ETransferTransactionView mvpView) {
      mvpView.showLoading();
    }
  }

  
  public class HideLoadingCommand extends ViewCommand<ETransferTransactionView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ETransferTransactionView mvpView) {
      mvpView.hideLoading();
    }
  }

  @Override
  public void onGetETransferTransactionSuccess(List<TransactionResponse> response) {
    OnGetETransferTransactionSuccessCommand onGetETransferTransactionSuccessCommand = new OnGetETransferTransactionSuccessCommand(response);
    // Must run before the view check, so a result that arrives with no view attached is still kept
    // for later.
    viewCommands.beforeApply(onGetETransferTransactionSuccessCommand);

    // With no view attached, the method stops here and afterApply is skipped, so the command stays
    // queued.
    if (hasNotView()) return;

    for (ETransferTransactionView view : views) {
      view.onGetETransferTransactionSuccess(response);
    }

    // Reached only after all attached views were updated; this drops the one-time command.
    viewCommands.afterApply(onGetETransferTransactionSuccessCommand);
  }


  @Override
  public void onGetETransferTransactionFailed(String errorMessage, ErrorObj errorObj) {
    OnGetETransferTransactionFailedCommand onGetETransferTransactionFailedCommand = new OnGetETransferTransactionFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onGetETransferTransactionFailedCommand);

    if (hasNotView()) return;

    for (ETransferTransactionView view : views) {
      view.onGetETransferTransactionFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onGetETransferTransactionFailedCommand);
  }


  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for (ETransferTransactionView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }


  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // A hide recorded while no view is attached is replayed later, like the show before it.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for (ETransferTransactionView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }
}

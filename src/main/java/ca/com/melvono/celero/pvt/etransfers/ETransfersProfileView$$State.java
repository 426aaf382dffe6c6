/*
 * Moxy view state for ETransfersProfileView, through which the profile presenter reaches
 * ETransfersBaseManager and any other attached view. Each of the six methods builds a command
 * holding its arguments, hands it to the queue, calls every attached view, and then marks it
 * applied. All commands use OneExecutionStateStrategy. If no view is attached, the command stays
 * queued and is delivered once when a view attaches, then removed. Get and update outcomes travel
 * as separate commands, so one never replaces the other in the queue.
 */
package ca.com.melvono.celero.pvt.etransfers;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ETransfersProfileView$$State extends MvpViewState<ETransfersProfileView> implements ETransfersProfileView {
  /**
   * Queues first, then returns early if no view is attached, so afterApply runs only once the call
   * has actually reached the views.
   */
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);
    if (hasNotView()) {
      return;
    }
    for(ETransfersProfileView view: views) {
      view.hideLoading();
    }
    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * The message and error object are captured in the command, so a view attaching later gets the
   * same failure details.
   */
  public void onGetETransfersProfileFailed(String message, ErrorObj errorObj) {
    OnGetETransfersProfileFailedCommand onGetETransfersProfileFailedCommand = new OnGetETransfersProfileFailedCommand(message, errorObj);
    viewCommands.beforeApply(onGetETransfersProfileFailedCommand);
    if (hasNotView()) {
      return;
    }
    for(ETransfersProfileView view: views) {
      view.onGetETransfersProfileFailed(message, errorObj);
    }
    viewCommands.afterApply(onGetETransfersProfileFailedCommand);
  }

  /**
   * The command keeps a reference to the same result wrapper, not a copy. Changes to the wrapper
   * before replay are therefore visible to the late view.
   */
  public void onGetETransfersProfileSuccess(
      ResponseObjectResult<ETransfersProfileDto> result) {
    OnGetETransfersProfileSuccessCommand onGetETransfersProfileSuccessCommand = new OnGetETransfersProfileSuccessCommand(result);
    viewCommands.beforeApply(onGetETransfersProfileSuccessCommand);
    if (hasNotView()) {
      return;
    }
    // For ETransfersBaseManager, this delivery is what updates the session flag and notifies its
    // listener.
    for(ETransfersProfileView view: views) {
      view.onGetETransfersProfileSuccess(result);
    }
    viewCommands.afterApply(onGetETransfersProfileSuccessCommand);
  }

  /**
   * The update failure path, kept apart from the get failure by its own command.
   */
  public void onUpdateETransfersProfileFailed(String message, ErrorObj errorObj) {
    OnUpdateETransfersProfileFailedCommand onUpdateETransfersProfileFailedCommand = new OnUpdateETransfersProfileFailedCommand(message, errorObj);
    viewCommands.beforeApply(onUpdateETransfersProfileFailedCommand);
    if (hasNotView()) {
      return;
    }
    for(ETransfersProfileView view: views) {
      view.onUpdateETransfersProfileFailed(message, errorObj);
    }
    viewCommands.afterApply(onUpdateETransfersProfileFailedCommand);
  }

  /**
   * Carries the credentials result of a profile update, not the profile wrapper.
   */
  public void onUpdateETransfersProfileSuccess(
      ResponseObjectResultCredentials result) {
    OnUpdateETransfersProfileSuccessCommand onUpdateETransfersProfileSuccessCommand = new OnUpdateETransfersProfileSuccessCommand(result);
    viewCommands.beforeApply(onUpdateETransfersProfileSuccessCommand);
    if (hasNotView()) {
      return;
    }
    for(ETransfersProfileView view: views) {
      view.onUpdateETransfersProfileSuccess(result);
    }
    viewCommands.afterApply(onUpdateETransfersProfileSuccessCommand);
  }

  /**
   * Follows the same queue-then-deliver order as the other methods.
   */
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);
    if (hasNotView()) {
      return;
    }
    for(ETransfersProfileView view: views) {
      view.showLoading();
    }
    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Replaying calls hideLoading on the view that attaches.
   */
  public class HideLoadingCommand extends ViewCommand<ETransfersProfileView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.hideLoading();
    }
  }


  /**
   * The final fields keep the failure arguments for replay.
   */
  public class OnGetETransfersProfileFailedCommand extends ViewCommand<ETransfersProfileView> {
    public final String message;

    public final ErrorObj errorObj;

    OnGetETransfersProfileFailedCommand(String message, ErrorObj errorObj) {
      super("onGetETransfersProfileFailed", OneExecutionStateStrategy.class);
      this.message = message;
      this.errorObj = errorObj;
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.onGetETransfersProfileFailed(message, errorObj);
    }
  }


  /**
   * Replay hands the stored wrapper to onGetETransfersProfileSuccess.
   */
  public class OnGetETransfersProfileSuccessCommand extends ViewCommand<ETransfersProfileView> {
    public final ResponseObjectResult<ETransfersProfileDto> result;

    OnGetETransfersProfileSuccessCommand(ResponseObjectResult<ETransfersProfileDto> result) {
      super("onGetETransfersProfileSuccess", OneExecutionStateStrategy.class);
      this.result = result;
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.onGetETransfersProfileSuccess(result);
    }
  }


  /**
   * Holds the update failure arguments for a view that attaches late.
   */
  public class OnUpdateETransfersProfileFailedCommand extends ViewCommand<ETransfersProfileView> {
    public final String message;

    public final ErrorObj errorObj;

    OnUpdateETransfersProfileFailedCommand(String message, ErrorObj errorObj) {
      super("onUpdateETransfersProfileFailed", OneExecutionStateStrategy.class);
      this.message = message;
      this.errorObj = errorObj;
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.onUpdateETransfersProfileFailed(message, errorObj);
    }
  }


  /**
   * Holds the credentials result for replay on a later view.
   */
  public class OnUpdateETransfersProfileSuccessCommand extends ViewCommand<ETransfersProfileView> {
    public final ResponseObjectResultCredentials result;

    OnUpdateETransfersProfileSuccessCommand(
        ResponseObjectResultCredentials result) {
      super("onUpdateETransfersProfileSuccess", OneExecutionStateStrategy.class);
      this.result = result;
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.onUpdateETransfersProfileSuccess(result);
    }
  }


  /**
   * Replaying calls showLoading on the view that attaches.
   */
  public class ShowLoadingCommand extends ViewCommand<ETransfersProfileView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    public void apply(ETransfersProfileView mvpView) {
      mvpView.showLoading();
    }
  }

}

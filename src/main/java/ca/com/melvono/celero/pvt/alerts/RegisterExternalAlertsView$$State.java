/*
 * Queues and fans out calls made to the register-external-alerts view. Each view method wraps its
 * arguments in a command and hands it to viewCommands.beforeApply. If any view is attached, it
 * then calls the same method on every attached view, followed by afterApply. Every command uses
 * OneExecutionStateStrategy. With no view attached, a command stays queued and is applied once
 * through its apply method when a view attaches; after delivery it is not replayed again.
 */
package ca.com.melvono.celero.pvt.alerts;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegisterExternalAlertsView$$State extends MvpViewState<RegisterExternalAlertsView> implements RegisterExternalAlertsView
{
  @Override
  public void hideLoading()
  {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    // Returning here skips afterApply, which leaves the command queued for the next view that
    // attaches.
    if (hasNotView()) return;

    for(RegisterExternalAlertsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onRegisterExternalAlertFailed(String str, ErrorObj errorObj)
  {
    // The message and error object are captured in the command so a later apply can deliver them
    // as given.
    OnRegisterExternalAlertFailedCommand onRegisterExternalAlertFailedCommand = new OnRegisterExternalAlertFailedCommand(str, errorObj);
    viewCommands.beforeApply(onRegisterExternalAlertFailedCommand);

    if (hasNotView()) return;

    for(RegisterExternalAlertsView view : views) {
      view.onRegisterExternalAlertFailed(str, errorObj);
    }

    viewCommands.afterApply(onRegisterExternalAlertFailedCommand);
  }

  @Override
  public void onRegisterExternalAlertSuccess(ResponseObjectResultDefault responseObjectResultDefault)
  {
    OnRegisterExternalAlertSuccessCommand onRegisterExternalAlertSuccessCommand = new OnRegisterExternalAlertSuccessCommand(responseObjectResultDefault);
    viewCommands.beforeApply(onRegisterExternalAlertSuccessCommand);

    if (hasNotView()) return;

    for(RegisterExternalAlertsView view : views) {
      view.onRegisterExternalAlertSuccess(responseObjectResultDefault);
    }

    viewCommands.afterApply(onRegisterExternalAlertSuccessCommand);
  }

  @Override
  public void showLoading()
  {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(RegisterExternalAlertsView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Each command class stores the arguments of one view method and replays that method in apply;
   * the string given to super is the command's tag.
   */
  public class HideLoadingCommand extends ViewCommand<RegisterExternalAlertsView>
  {
    HideLoadingCommand()
    {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RegisterExternalAlertsView view)
    {
      view.hideLoading();
    }
  }

  public class OnRegisterExternalAlertFailedCommand extends ViewCommand<RegisterExternalAlertsView>
  {
    /**
     * Both fields are final, so the queued command keeps the references from the original call
     * until it is applied.
     */
    public final ErrorObj errorObj;

    public final String errorMessage;

    OnRegisterExternalAlertFailedCommand(String errorMessage, ErrorObj errorObj)
    {
      super("onRegisterExternalAlertFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(RegisterExternalAlertsView view)
    {
      view.onRegisterExternalAlertFailed(errorMessage, errorObj);
    }
  }

  public class OnRegisterExternalAlertSuccessCommand extends ViewCommand<RegisterExternalAlertsView>
  {
    /**
     * Holds the response object until apply passes it to the view.
     */
    public final ResponseObjectResultDefault response;

    OnRegisterExternalAlertSuccessCommand(ResponseObjectResultDefault response)
    {
      super("onRegisterExternalAlertSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(RegisterExternalAlertsView view)
    {
      view.onRegisterExternalAlertSuccess(response);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<RegisterExternalAlertsView>
  {
    ShowLoadingCommand()
    {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RegisterExternalAlertsView view)
    {
      view.showLoading();
    }
  }
}

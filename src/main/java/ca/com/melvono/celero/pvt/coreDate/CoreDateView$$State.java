/*
 * Moxy view state for CoreDateView that buffers view calls so views attached later still receive
 * them. Each method wraps its arguments in a command and registers it with viewCommands through
 * beforeApply. It then calls every attached view directly and marks the command applied through
 * afterApply. Each command uses OneExecutionStateStrategy, so it is delivered once and then
 * dropped rather than replayed on every attach.
 */
package ca.com.melvono.celero.pvt.coreDate;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CoreDateView$$State extends MvpViewState<CoreDateView> implements CoreDateView {
  @Override
  public void showLoading() {
    CoreDateView$$State.ShowLoadingCommand showLoadingCommand = new CoreDateView$$State.ShowLoadingCommand();
    // Registering the command before checking for views lets it wait in the queue when nothing is
    // attached.
    viewCommands.beforeApply(showLoadingCommand);

    // With no view attached, the method returns before afterApply, so the command stays pending
    // until a view attaches.
    if (hasNotView()) {
      return;
    }

    // Every attached view receives the call; views is a collection, not a single view.
    for (CoreDateView view : views) {
      view.showLoading();
    }

    // afterApply runs only after all views got the call, so OneExecutionStateStrategy can drop the
    // command as delivered.
    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    CoreDateView$$State.HideLoadingCommand hideLoadingCommand = new CoreDateView$$State.HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (CoreDateView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetCoreDateSuccess(String coreDate) {
    // The coreDate argument is captured in the command so it can be replayed to a view that
    // attaches later.
    CoreDateView$$State.OnGetCoreDateSuccessCommand onGetCoreDateSuccessCommand = new CoreDateView$$State.OnGetCoreDateSuccessCommand(coreDate);
    viewCommands.beforeApply(onGetCoreDateSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (CoreDateView view : views) {
      view.onGetCoreDateSuccess(coreDate);
    }

    viewCommands.afterApply(onGetCoreDateSuccessCommand);
  }

  @Override
  public void onGetCoreDateFailed(String errorMessage, ErrorObj errorObj) {
    // Both the message and the ErrorObj are kept in the command so a late view sees the full
    // failure.
    CoreDateView$$State.OnGetCoreDateFailedCommand onGetCoreDateFailedCommand = new CoreDateView$$State.OnGetCoreDateFailedCommand(errorMessage, errorObj);
    viewCommands.beforeApply(onGetCoreDateFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (CoreDateView view : views) {
      view.onGetCoreDateFailed(errorMessage, errorObj);
    }

    viewCommands.afterApply(onGetCoreDateFailedCommand);
  }

  public class ShowLoadingCommand extends ViewCommand<CoreDateView> {
    ShowLoadingCommand() {
      // The string names the view method in Moxy's command records; the strategy class decides how
      // long the command is kept.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CoreDateView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<CoreDateView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CoreDateView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class OnGetCoreDateSuccessCommand extends ViewCommand<CoreDateView> {
    /**
     * Public and final so the stored value is fixed when the command is built.
     */
    public final String coreDate;

    OnGetCoreDateSuccessCommand(String coreDate) {
      super("onGetCoreDateSuccess", OneExecutionStateStrategy.class);
      this.coreDate = coreDate;
    }

    @Override
    public void apply(CoreDateView mvpView) {
      mvpView.onGetCoreDateSuccess(coreDate);
    }
  }

  public class OnGetCoreDateFailedCommand extends ViewCommand<CoreDateView> {
    /**
     * Kept alongside errorObj so apply can replay both exactly as received.
     */
    public final String errorMessage;

    public final ErrorObj errorObj;

    OnGetCoreDateFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetCoreDateFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(CoreDateView mvpView) {
      mvpView.onGetCoreDateFailed(errorMessage, errorObj);
    }
  }
}

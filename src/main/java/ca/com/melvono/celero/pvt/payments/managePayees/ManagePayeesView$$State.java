/*
 * Moxy view state that stands between ManagePayeesPresenter and any attached ManagePayeesView.
 * Each call wraps its arguments in a command, passes it to viewCommands before applying it, and
 * forwards the call to every attached view. With no view attached, it stops after beforeApply, so
 * the command stays queued until a view attaches. All four commands use OneExecutionStateStrategy,
 * so each is delivered once, either now or on a later attach.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Generated code from Moxy. Do not modify!
public class ManagePayeesView$$State extends MvpViewState<ManagePayeesView> implements ManagePayeesView {
  @Override
  public void onGetPayeesListSuccess(List<PayeeObject> payeesList) {
    OnGetPayeesListSuccessCommand onGetPayeesListSuccessCommand = new OnGetPayeesListSuccessCommand(payeesList);
    // The command is queued before the view check, so a result that arrives while no view is
    // attached is not lost.
    viewCommands.beforeApply(onGetPayeesListSuccessCommand);

    if (hasNotView()) return;

    for(ManagePayeesView view : views) {
      view.onGetPayeesListSuccess(payeesList);
    }

    // Under the one-execution strategy, afterApply drops the command once it has been applied, so
    // it is not replayed on the next attach.
    viewCommands.afterApply(onGetPayeesListSuccessCommand);
  }

  @Override
  public void onGetPayeesListFailed(String errorMessage,  ErrorObj error) {
    OnGetPayeesListFailedCommand onGetPayeesListFailedCommand = new OnGetPayeesListFailedCommand(errorMessage, error);
    viewCommands.beforeApply(onGetPayeesListFailedCommand);

    if (hasNotView()) return;

    for(ManagePayeesView view : views) {
      view.onGetPayeesListFailed(errorMessage, error);
    }

    viewCommands.afterApply(onGetPayeesListFailedCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(ManagePayeesView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for(ManagePayeesView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  public class OnGetPayeesListSuccessCommand extends ViewCommand<ManagePayeesView> {
    /**
     * Keeps the list reference that is delivered if the command is replayed later.
     */
    public final List<PayeeObject> payeesList;

    OnGetPayeesListSuccessCommand(List<PayeeObject> payeesList) {
      super("onGetPayeesListSuccess", OneExecutionStateStrategy.class);
      this.payeesList = payeesList;
    }

    @Override
    public void apply(ManagePayeesView mvpView) {
      // Used when a queued command is replayed to a view that attaches later.
      mvpView.onGetPayeesListSuccess(payeesList);
    }
  }

  public class OnGetPayeesListFailedCommand extends ViewCommand<ManagePayeesView> {
    public final String errorMessage;
    public final ErrorObj error;

    OnGetPayeesListFailedCommand(String errorMessage, ErrorObj error) {
      super("onGetPayeesListFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.error = error;
    }

    @Override
    public void apply(ManagePayeesView mvpView) {
      mvpView.onGetPayeesListFailed(errorMessage, error);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<ManagePayeesView> {
    ShowLoadingCommand() {
      // Carries no arguments; only its name and strategy matter.
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ManagePayeesView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<ManagePayeesView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ManagePayeesView mvpView) {
      mvpView.hideLoading();
    }
  }
}

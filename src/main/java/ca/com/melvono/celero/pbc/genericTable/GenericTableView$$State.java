/*
 * Stands between the presenter and any attached GenericTableView instances. Each view method wraps
 * its arguments in a command, records it in viewCommands, forwards the call to every attached view
 * and then marks it applied. All four commands use OneExecutionStateStrategy, so a command that
 * reaches a view is not replayed to views that attach later. Each command class holds the
 * arguments it needs to repeat the call through apply.
 */
package ca.com.melvono.celero.pbc.genericTable;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenericTableView$$State extends MvpViewState<GenericTableView> implements GenericTableView {
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    // beforeApply runs before the view check, so the command is recorded even when no view is
    // attached and can be delivered once one attaches.
    viewCommands.beforeApply(hideLoadingCommand);

    // With no attached view the method returns early and skips afterApply, which leaves the
    // command pending.
    if (hasNotView()) {
      return;
    }

    for(GenericTableView view : views) {
      view.hideLoading();
    }

    // afterApply lets the strategy decide what to keep now that every attached view has received
    // the call.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetGenericTablesResultFailed(String errorMessage, ErrorObj errorObj, int tableType) {
    OnGetGenericTablesResultFailedCommand onGetGenericTablesResultFailedCommand = new OnGetGenericTablesResultFailedCommand(errorMessage, errorObj, tableType);
    viewCommands.beforeApply(onGetGenericTablesResultFailedCommand);

    if (hasNotView()) {
      return;
    }

    // Every attached view gets the same arguments that were stored in the command.
    for(GenericTableView view : views) {
      view.onGetGenericTablesResultFailed(errorMessage, errorObj, tableType);
    }

    viewCommands.afterApply(onGetGenericTablesResultFailedCommand);
  }

  @Override
  public void onGetGenericTablesResultSuccess(List<GenericItem> genericList, int tableType) {
    OnGetGenericTablesResultSuccessCommand onGetGenericTablesResultSuccessCommand = new OnGetGenericTablesResultSuccessCommand(genericList, tableType);
    viewCommands.beforeApply(onGetGenericTablesResultSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for(GenericTableView view : views) {
      view.onGetGenericTablesResultSuccess(genericList, tableType);
    }

    viewCommands.afterApply(onGetGenericTablesResultSuccessCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(GenericTableView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  public class HideLoadingCommand extends ViewCommand<GenericTableView> {
    HideLoadingCommand() {
      // The method name and strategy class passed to super identify the command to the view
      // state's strategy handling.
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GenericTableView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class OnGetGenericTablesResultFailedCommand extends ViewCommand<GenericTableView> {
    /**
     * Final fields capture the arguments at call time, so a delayed apply sends exactly what the
     * presenter passed.
     */
    public final String errorMessage;

    public final ErrorObj errorObj;

    public final int tableType;

    OnGetGenericTablesResultFailedCommand(String errorMessage, ErrorObj errorObj, int tableType) {
      super("onGetGenericTablesResultFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
      this.tableType = tableType;
    }

    @Override
    public void apply(GenericTableView mvpView) {
      mvpView.onGetGenericTablesResultFailed(errorMessage, errorObj, tableType);
    }
  }

  public class OnGetGenericTablesResultSuccessCommand extends ViewCommand<GenericTableView> {
    public final List<GenericItem> genericItems;

    public final int tableType;

    OnGetGenericTablesResultSuccessCommand(List<GenericItem> genericItems, int tableType) {
      super("onGetGenericTablesResultSuccess", OneExecutionStateStrategy.class);
      // Stores the list reference it was given, so any later change to that list also shows when
      // the command is applied.
      this.genericItems = genericItems;
      this.tableType = tableType;
    }

    @Override
    public void apply(GenericTableView mvpView) {
      mvpView.onGetGenericTablesResultSuccess(genericItems, tableType);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<GenericTableView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GenericTableView mvpView) {
      mvpView.showLoading();
    }
  }
}

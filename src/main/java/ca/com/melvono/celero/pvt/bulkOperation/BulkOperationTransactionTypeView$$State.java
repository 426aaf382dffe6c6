/*
 * Queues presenter calls to the transaction-type view and relays them under Moxy's view-state
 * model. Each interface method wraps its arguments in a command object and registers it with
 * viewCommands. It then forwards the call to every attached view and reports the command as
 * applied. All four commands use OneExecutionStateStrategy. A call made while no view is attached
 * therefore waits in the queue, is delivered once to the next view that attaches, and is not
 * replayed after that.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BulkOperationTransactionTypeView$$State extends MvpViewState<BulkOperationTransactionTypeView>
        implements BulkOperationTransactionTypeView {
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // The command is queued before the view check so that, with no view attached, it stays in
        // viewCommands and is applied later through apply instead of being lost.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, and that is what keeps the pending command queued until
        // a view attaches.
        if (hasNotView()) {
            return;
        }
        for (BulkOperationTransactionTypeView view : views) {
            view.hideLoading();
        }
        // Under the one-execution strategy afterApply drops the command, so a view attached later
        // does not see this change again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetBulkOperationTransactionTypeFailed(int componentTag, String message, ErrorObj errorObj) {
        // The message argument is stored in the command's errorMessage field, and both it and
        // errorObj are passed on unchanged.
        OnGetBulkOperationTransactionTypeFailedCommand command = new OnGetBulkOperationTransactionTypeFailedCommand(
                componentTag, message, errorObj);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BulkOperationTransactionTypeView view : views) {
            view.onGetBulkOperationTransactionTypeFailed(componentTag, message, errorObj);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetBulkOperationTransactionTypeSuccess(int componentTag,
            ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response) {
        OnGetBulkOperationTransactionTypeSuccessCommand command = new OnGetBulkOperationTransactionTypeSuccessCommand(
                componentTag, response);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BulkOperationTransactionTypeView view : views) {
            view.onGetBulkOperationTransactionTypeSuccess(componentTag, response);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BulkOperationTransactionTypeView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the success call's tag and response so the call can be replayed on a view that
     * attaches after it was made; the response is held by reference.
     */
    public class OnGetBulkOperationTransactionTypeSuccessCommand extends ViewCommand<BulkOperationTransactionTypeView> {
        public final int componentTag;
        public final ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response;

        OnGetBulkOperationTransactionTypeSuccessCommand(int componentTag,
                ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response) {
            // The first argument is the tag the strategy uses to identify this kind of command,
            // and the strategy class makes it run once.
            super("onGetBulkOperationTransactionTypeSuccess", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.response = response;
        }

        @Override
        public void apply(BulkOperationTransactionTypeView view) {
            view.onGetBulkOperationTransactionTypeSuccess(componentTag, response);
        }
    }

    public class OnGetBulkOperationTransactionTypeFailedCommand extends ViewCommand<BulkOperationTransactionTypeView> {
        public final int componentTag;
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetBulkOperationTransactionTypeFailedCommand(int componentTag, String errorMessage, ErrorObj errorObj) {
            super("onGetBulkOperationTransactionTypeFailed", OneExecutionStateStrategy.class);
            this.componentTag = componentTag;
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(BulkOperationTransactionTypeView view) {
            view.onGetBulkOperationTransactionTypeFailed(componentTag, errorMessage, errorObj);
        }
    }

    /**
     * Loading commands carry no state; a showLoading and a later hideLoading are queued
     * separately, so if both happen while detached, the view receives both in the order they were
     * issued.
     */
    public class ShowLoadingCommand extends ViewCommand<BulkOperationTransactionTypeView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BulkOperationTransactionTypeView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<BulkOperationTransactionTypeView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BulkOperationTransactionTypeView view) {
            view.hideLoading();
        }
    }
}

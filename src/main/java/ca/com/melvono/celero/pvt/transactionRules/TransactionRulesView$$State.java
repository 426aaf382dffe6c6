/*
 * Sits between a presenter and the TransactionRulesView instances attached to it. Each method
 * wraps its arguments in a ViewCommand, registers it with viewCommands, calls every attached view,
 * then reports the command as applied. Every command uses OneExecutionStateStrategy, so Moxy keeps
 * it only until one delivery, and a result that arrives while no view is attached goes to the next
 * view that attaches.
 */
package ca.com.melvono.celero.pvt.transactionRules;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of TransactionRulesView: each call is queued as a command and passed to the attached views.
 */
public class TransactionRulesView$$State extends MvpViewState<TransactionRulesView> implements TransactionRulesView {

    /**
     * Replays hideLoading on a view that attaches while this command is still held; the string is
     * its tag.
     */
    public class HideLoadingCommand extends ViewCommand<TransactionRulesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionRulesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps message and error so that a replay delivers the same failure.
     */
    public class OnGetALlTransactionRulesFailedCommand extends ViewCommand<TransactionRulesView> {
        public final String message;
        public final ErrorObj error;

        OnGetALlTransactionRulesFailedCommand(String message, ErrorObj error) {
            super("onGetALlTransactionRulesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(TransactionRulesView mvpView) {
            mvpView.onGetALlTransactionRulesFailed(message, error);
        }
    }

    /**
     * Keeps the response reference, not a copy, for delivery to a view that attaches later.
     */
    public class OnGetAllTransactionRulesSuccessCommand extends ViewCommand<TransactionRulesView> {
        public final ResponseObjectResult<TransactionRulesResponse> response;

        OnGetAllTransactionRulesSuccessCommand(ResponseObjectResult<TransactionRulesResponse> response) {
            super("onGetAllTransactionRulesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionRulesView mvpView) {
            mvpView.onGetAllTransactionRulesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<TransactionRulesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionRulesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, leaving the command queued.
        if (this.hasNotView()) return;

        // views holds every attached view, and each one receives the call.
        for (TransactionRulesView view : this.views) {
            view.hideLoading();
        }

        // Reached only after delivery; under the one-execution strategy this removes the command
        // so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetALlTransactionRulesFailed(String message, ErrorObj error) {
        OnGetALlTransactionRulesFailedCommand command = new OnGetALlTransactionRulesFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // A failure that arrives while no view is attached is held the same way and shown once a
        // view attaches.
        if (this.hasNotView()) return;

        for (TransactionRulesView view : this.views) {
            view.onGetALlTransactionRulesFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAllTransactionRulesSuccess(ResponseObjectResult<TransactionRulesResponse> response) {
        OnGetAllTransactionRulesSuccessCommand command = new OnGetAllTransactionRulesSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        // A success that arrives while no view is attached is held likewise.
        if (this.hasNotView()) return;

        for (TransactionRulesView view : this.views) {
            view.onGetAllTransactionRulesSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Follows the same order, so a held showLoading can reach a view that attaches after the
        // call.
        if (this.hasNotView()) return;

        for (TransactionRulesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

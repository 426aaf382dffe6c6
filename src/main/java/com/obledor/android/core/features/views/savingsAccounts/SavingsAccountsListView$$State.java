/*
 * Buffers calls on SavingsAccountsListView as one-shot commands: loading on and off and the result
 * of the accounts request. Each method appends its command to viewCommands and returns if no view
 * is attached, leaving the command for the next attach. Otherwise it calls every attached view and
 * then asks the strategy to drop the command. This way a list result that arrives while the screen
 * is away is applied once when it returns.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of SavingsAccountsListView: each call is queued as a command and passed to the attached views.
 */
public class SavingsAccountsListView$$State extends MvpViewState<SavingsAccountsListView> implements SavingsAccountsListView {

    public class HideLoadingCommand extends ViewCommand<SavingsAccountsListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * This command names its error field error rather than errorObj; it holds the same ErrorObj
     * passed to onGetSavingsAccountsFailed.
     */
    public class OnGetSavingsAccountsFailedCommand extends ViewCommand<SavingsAccountsListView> {
        public final String message;
        public final ErrorObj error;

        OnGetSavingsAccountsFailedCommand(String message, ErrorObj error) {
            super("onGetSavingsAccountsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.onGetSavingsAccountsFailed(message, error);
        }
    }

    /**
     * productsObject is the ResponseGenericAccounts of the accounts request, kept for replay.
     */
    public class OnGetSavingsAccountsSuccessCommand extends ViewCommand<SavingsAccountsListView> {
        public final ResponseGenericAccounts productsObject;

        OnGetSavingsAccountsSuccessCommand(ResponseGenericAccounts productsObject) {
            super("onGetSavingsAccountsSuccess", OneExecutionStateStrategy.class);
            this.productsObject = productsObject;
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.onGetSavingsAccountsSuccess(productsObject);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SavingsAccountsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SavingsAccountsListView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Same order as every method here: beforeApply, early return when detached, delivery,
     * afterApply.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // An early return keeps hideLoading queued, so a view attaching later still clears its
        // loader.
        if (this.hasNotView()) return;

        for (SavingsAccountsListView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: the list request fails with no view attached. The command stays queued, and the
     * first view to attach receives the message and error and then drops the command.
     */
    @Override
    public void onGetSavingsAccountsFailed(String message, ErrorObj error) {
        OnGetSavingsAccountsFailedCommand command = new OnGetSavingsAccountsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountsListView view : this.views) {
            view.onGetSavingsAccountsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The same response instance reaches every attached view, and the command is removed after all
     * of them have run.
     */
    @Override
    public void onGetSavingsAccountsSuccess(ResponseGenericAccounts productsObject) {
        OnGetSavingsAccountsSuccessCommand command = new OnGetSavingsAccountsSuccessCommand(productsObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountsListView view : this.views) {
            view.onGetSavingsAccountsSuccess(productsObject);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued in call order with the result commands, so a detached screen replays show, result and
     * hide in that sequence.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (SavingsAccountsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

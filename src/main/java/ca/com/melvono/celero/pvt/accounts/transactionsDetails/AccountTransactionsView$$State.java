/*
 * Moxy view-state proxy for the account transactions screen. The presenter calls the
 * AccountTransactionsView methods on this object, and each call is wrapped in a command,
 * registered with the command queue, forwarded to every attached view, then handed back to the
 * queue. All four commands use OneExecutionStateStrategy. A command issued while no view is
 * attached is kept and replayed once when a view attaches, and a command delivered to live views
 * is dropped afterwards rather than replayed on reattach.
 */
package ca.com.melvono.celero.pvt.accounts.transactionsDetails;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountTransactionsView$$State extends MvpViewState<AccountTransactionsView> implements AccountTransactionsView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply must run before the no-view check because it is what queues the command, so
        // a call made while the screen is detached is still delivered later.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountTransactionsView view : views) {
            view.showLoading();
        }

        // afterApply lets the strategy drop the command now that it has reached the views; the
        // early return skips it, which keeps the command pending.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountTransactionsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
        // The response is held by reference in the command, so it stays in memory until the
        // command is applied and removed.
        OnCurrentAccountTransactionsSuccessCommand onCurrentAccountTransactionsSuccessCommand = new OnCurrentAccountTransactionsSuccessCommand(response);
        viewCommands.beforeApply(onCurrentAccountTransactionsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountTransactionsView view : views) {
            view.onCurrentAccountTransactionsSuccess(response);
        }

        viewCommands.afterApply(onCurrentAccountTransactionsSuccessCommand);
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnCurrentAccountTransactionsFailedCommand onCurrentAccountTransactionsFailedCommand = new OnCurrentAccountTransactionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onCurrentAccountTransactionsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountTransactionsView view : views) {
            view.onCurrentAccountTransactionsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onCurrentAccountTransactionsFailedCommand);
    }

    /**
     * Queued form of a success call, which passes the stored response to a view when Moxy replays
     * pending commands.
     */
    public class OnCurrentAccountTransactionsSuccessCommand extends ViewCommand<AccountTransactionsView> {
        public final ResponseGenericTransactions responseGenericTransactions;

        OnCurrentAccountTransactionsSuccessCommand(ResponseGenericTransactions responseGenericTransactions) {
            // The tag names the view method, and the strategy class decides how long the command
            // stays queued.
            super("onCurrentAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericTransactions = responseGenericTransactions;
        }

        @Override
        public void apply(AccountTransactionsView mvpView) {
            mvpView.onCurrentAccountTransactionsSuccess(responseGenericTransactions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AccountTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Carries both the message and the error object, so a replay passes the view exactly what the
     * original call did.
     */
    public class OnCurrentAccountTransactionsFailedCommand extends ViewCommand<AccountTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnCurrentAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCurrentAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AccountTransactionsView mvpView) {
            mvpView.onCurrentAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    public class HideLoadingCommand extends ViewCommand<AccountTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }
}

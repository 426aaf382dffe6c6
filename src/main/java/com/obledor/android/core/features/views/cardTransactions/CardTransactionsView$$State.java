/*
 * Delivers card transaction results and loading changes from a presenter to CardTransactionsView
 * screens, keeping each call queued until at least one screen has taken it. Each method stores its
 * arguments in a command, registers it with viewCommands, calls the same method on every attached
 * view and then marks it applied. OneExecutionStateStrategy drops a command once it is applied, so
 * a screen that attaches later sees only calls that arrived while no screen was attached.
 */
package com.obledor.android.core.features.views.cardTransactions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CardTransactionsView: each call is queued as a command and passed to the attached views.
 */
public class CardTransactionsView$$State extends MvpViewState<CardTransactionsView> implements CardTransactionsView {

    /**
     * No state to keep; apply simply repeats the call on a view that attaches after it was queued.
     */
    public class HideLoadingCommand extends ViewCommand<CardTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the error message and ErrorObj so a late-attaching screen receives exactly the failure
     * it missed.
     */
    public class OnGetCardTransactionsFailedCommand extends ViewCommand<CardTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCardTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCardTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.onGetCardTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * A replayed success passes the same ResponseCardTransactions object the presenter gave, held
     * in a public final field.
     */
    public class OnGetCardTransactionsSuccessCommand extends ViewCommand<CardTransactionsView> {
        public final ResponseCardTransactions responseCardTransactions;

        OnGetCardTransactionsSuccessCommand(ResponseCardTransactions responseCardTransactions) {
            super("onGetCardTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseCardTransactions = responseCardTransactions;
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.onGetCardTransactionsSuccess(responseCardTransactions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Example: with two views attached, both receive hideLoading in the iteration order of views,
     * and only then is the command removed.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardTransactionsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A null errorMessage or errorObj is stored and passed on unchanged; this class checks
     * neither.
     */
    @Override
    public void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCardTransactionsFailedCommand command = new OnGetCardTransactionsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardTransactionsView view : this.views) {
            view.onGetCardTransactionsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * beforeApply must run before the hasNotView check; otherwise a response arriving while
     * detached would be lost with no way to replay it.
     */
    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions responseCardTransactions) {
        OnGetCardTransactionsSuccessCommand command = new OnGetCardTransactionsSuccessCommand(responseCardTransactions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardTransactionsView view : this.views) {
            view.onGetCardTransactionsSuccess(responseCardTransactions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Pairs with hideLoading; if both arrive while detached, both are replayed in arrival order,
     * so the loader ends up hidden.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardTransactionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

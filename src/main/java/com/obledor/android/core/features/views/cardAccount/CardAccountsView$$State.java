/*
 * Relays the card account transaction and detail results and the two loading calls from a
 * presenter to CardAccountsView screens, keeping undelivered calls for later. Each interface
 * method builds the matching inner command, registers it with viewCommands, loops over views
 * calling the same method directly, then tells viewCommands it was applied. The inner commands
 * matter only for replay: their apply methods run when a view attaches while they are still
 * queued. All six use OneExecutionStateStrategy, so each call is delivered once and then dropped.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CardAccountsView: each call is queued as a command and passed to the attached views.
 */
public class CardAccountsView$$State extends MvpViewState<CardAccountsView> implements CardAccountsView {

    /**
     * Same loading command as in the other view states, but typed to CardAccountsView; the tag
     * "hideLoading" only labels it.
     */
    public class HideLoadingCommand extends ViewCommand<CardAccountsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Captures the error pair so the failure can be replayed later; two failures in a row while
     * detached are both kept and replayed in order, not merged.
     */
    public class OnGetCardAccountTransactionsFailedCommand extends ViewCommand<CardAccountsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCardAccountTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCardAccountTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCardAccountTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the transactions response by reference for replay; the command is dropped after it
     * reaches a view once.
     */
    public class OnGetCardAccountTransactionsSuccessCommand extends ViewCommand<CardAccountsView> {
        public final ResponseGenericTransactions responseGenericTransactions;

        OnGetCardAccountTransactionsSuccessCommand(ResponseGenericTransactions responseGenericTransactions) {
            super("onGetCardAccountTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseGenericTransactions = responseGenericTransactions;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCardAccountTransactionsSuccess(responseGenericTransactions);
        }
    }

    /**
     * Mirrors the details failure command of CardAccountsDetailsView$$State, but delivers to
     * CardAccountsView screens.
     */
    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<CardAccountsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCreditCardsDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<CardAccountsView> {
        public final ResponseCardAccountDetail responseCardAccountDetail;

        OnGetCreditCardsDetailsSuccessCommand(ResponseCardAccountDetail responseCardAccountDetail) {
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.responseCardAccountDetail = responseCardAccountDetail;
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(responseCardAccountDetail);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardAccountsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * If views is empty, hasNotView ends the call after beforeApply, leaving the command queued
     * until a view attaches; afterApply is reached only when delivery went through.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If a view throws inside the loop, afterApply is never reached, so the command stays queued
     * and may be delivered again to the next view that attaches.
     */
    @Override
    public void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCardAccountTransactionsFailedCommand command = new OnGetCardAccountTransactionsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.onGetCardAccountTransactionsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: a transactions response arrives while the screen is detached; the command is
     * queued, replayed once through apply on reattach, and then removed by the strategy.
     */
    @Override
    public void onGetCardAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions) {
        OnGetCardAccountTransactionsSuccessCommand command = new OnGetCardAccountTransactionsSuccessCommand(responseGenericTransactions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.onGetCardAccountTransactionsSuccess(responseGenericTransactions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Works like the transactions failure path, but with its own tag and command class, so on
     * replay the view gets onGetCreditCardsDetailsFailed rather than the transactions callback.
     */
    @Override
    public void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCreditCardsDetailsFailedCommand command = new OnGetCreditCardsDetailsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the detail response on the command before the detach check, so it is kept even when
     * no view can receive it yet.
     */
    @Override
    public void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail) {
        OnGetCreditCardsDetailsSuccessCommand command = new OnGetCreditCardsDetailsSuccessCommand(responseCardAccountDetail);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.onGetCreditCardsDetailsSuccess(responseCardAccountDetail);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With one view attached, the command is added and removed within this call, so viewCommands
     * ends as it began.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Buffers calls from a presenter to CardAccountsDetailsView screens so that none is lost while no
 * screen is attached. Each public method wraps its arguments in a matching ViewCommand, hands it
 * to viewCommands before delivery and again after, and calls the same method on every view in
 * views. Every command uses OneExecutionStateStrategy, so it stays queued only until one delivery
 * finishes. A command that arrives with no view attached waits and is replayed through its apply
 * method when a view attaches.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CardAccountsDetailsView: each call is queued as a command and passed to the attached views.
 */
public class CardAccountsDetailsView$$State extends MvpViewState<CardAccountsDetailsView> implements CardAccountsDetailsView {

    /**
     * Carries no arguments; the tag string names the command and the strategy class decides how
     * long it stays in viewCommands.
     */
    public class HideLoadingCommand extends ViewCommand<CardAccountsDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Runs only when a queued command is replayed to a view that attaches later, not on the
         * direct delivery path in hideLoading.
         */
        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and error object as final fields so a replay hands the view the
     * same values the presenter passed.
     */
    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<CardAccountsDetailsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCreditCardsDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<CardAccountsDetailsView> {
        /**
         * Holds the same detail response reference the presenter passed, not a copy, so changes
         * made to that object before a replay show up in it.
         */
        public final ResponseCardAccountDetail responseCardAccountDetail;

        OnGetCreditCardsDetailsSuccessCommand(ResponseCardAccountDetail responseCardAccountDetail) {
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.responseCardAccountDetail = responseCardAccountDetail;
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(responseCardAccountDetail);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CardAccountsDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardAccountsDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Order matters: beforeApply queues the command first, so if hasNotView returns, the command
     * stays queued; afterApply removes it only after every view has run. Example: showLoading then
     * hideLoading with no view attached queues both, and an attaching view receives them in that
     * order.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsDetailsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCreditCardsDetailsFailedCommand command = new OnGetCreditCardsDetailsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsDetailsView view : this.views) {
            view.onGetCreditCardsDetailsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail) {
        OnGetCreditCardsDetailsSuccessCommand command = new OnGetCreditCardsDetailsSuccessCommand(responseCardAccountDetail);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsDetailsView view : this.views) {
            view.onGetCreditCardsDetailsSuccess(responseCardAccountDetail);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardAccountsDetailsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Relays DebitCardsListView calls to every attached view and records each one as a command in
 * Moxy's queue, so a view attaching later still receives it. Every method wraps its arguments in a
 * nested command and passes it to viewCommands.beforeApply. It returns if no view is attached;
 * otherwise it calls the same method on each view before calling afterApply. The commands use
 * OneExecutionStateStrategy: a command delivered live is removed by afterApply, while one queued
 * with no view present is replayed once through its apply.
 */
package com.obledor.android.core.features.views.debitCards;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of DebitCardsListView: each call is queued as a command and passed to the attached views.
 */
public class DebitCardsListView$$State extends MvpViewState<DebitCardsListView> implements DebitCardsListView {

    public class HideLoadingCommand extends ViewCommand<DebitCardsListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebitCardsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the failure message and ErrorObj in final fields; these are the values apply passes on
     * a replay.
     */
    public class OnGetDebitCardsFailedCommand extends ViewCommand<DebitCardsListView> {
        public final String message;
        public final ErrorObj error;

        OnGetDebitCardsFailedCommand(String message, ErrorObj error) {
            super("onGetDebitCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(DebitCardsListView mvpView) {
            mvpView.onGetDebitCardsFailed(message, error);
        }
    }

    /**
     * Keeps the ResponseGenericCards reference for replay; the command itself never inspects it.
     */
    public class OnGetDebitCardsSuccessCommand extends ViewCommand<DebitCardsListView> {
        public final ResponseGenericCards debitCardsObject;

        OnGetDebitCardsSuccessCommand(ResponseGenericCards debitCardsObject) {
            super("onGetDebitCardsSuccess", OneExecutionStateStrategy.class);
            this.debitCardsObject = debitCardsObject;
        }

        @Override
        public void apply(DebitCardsListView mvpView) {
            mvpView.onGetDebitCardsSuccess(debitCardsObject);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DebitCardsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebitCardsListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DebitCardsListView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj error) {
        OnGetDebitCardsFailedCommand command = new OnGetDebitCardsFailedCommand(message, error);
        // Recording the command before the view check is what lets a failure raised while detached
        // reach a view later.
        this.viewCommands.beforeApply(command);
        // On this path afterApply is skipped, so the command remains queued.
        if (this.hasNotView()) return;

        for (DebitCardsListView view : this.views) {
            view.onGetDebitCardsFailed(message, error);
        }

        // Once every attached view has received the failure, afterApply clears the command so it
        // is not delivered twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetDebitCardsSuccess(ResponseGenericCards debitCardsObject) {
        OnGetDebitCardsSuccessCommand command = new OnGetDebitCardsSuccessCommand(debitCardsObject);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DebitCardsListView view : this.views) {
            // Each attached view receives the same response object; when several views are
            // attached, all of them are updated in turn.
            view.onGetDebitCardsSuccess(debitCardsObject);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (DebitCardsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

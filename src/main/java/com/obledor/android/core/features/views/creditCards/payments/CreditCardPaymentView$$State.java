/*
 * Relays each CreditCardPaymentView call from a presenter to every attached view, and records it
 * first so that a call made while no view is attached is kept. Every public method wraps its
 * arguments in a matching ViewCommand and passes it to viewCommands.beforeApply. It then calls the
 * views directly and reports the command to afterApply. All commands use
 * OneExecutionStateStrategy, which queues a command in beforeApply and removes it in afterApply.
 * Each call therefore reaches the screen once: now, or when a view next attaches and the queue is
 * replayed through apply.
 */
package com.obledor.android.core.features.views.creditCards.payments;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CreditCardPaymentView: each call is queued as a command and passed to the attached views.
 */
public class CreditCardPaymentView$$State extends MvpViewState<CreditCardPaymentView> implements CreditCardPaymentView {

    public class HideLoadingCommand extends ViewCommand<CreditCardPaymentView> {
        HideLoadingCommand() {
            // The string tag names the view method this command stands for, and the strategy class
            // decides how the command queue keeps it.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            // Used only on replay, when a view attaches after the call was queued; the live path
            // in hideLoading calls the views itself.
            mvpView.hideLoading();
        }
    }

    public class OnCreditCardPaymentFailedCommand extends ViewCommand<CreditCardPaymentView> {
        /**
         * Final public fields hold the message and ErrorObj exactly as passed, so a replayed
         * failure shows the same text as a live one.
         */
        public final String message;
        public final ErrorObj errorIntern;

        OnCreditCardPaymentFailedCommand(String message, ErrorObj errorIntern) {
            super("onCreditCardPaymentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorIntern = errorIntern;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onCreditCardPaymentFailed(message, errorIntern);
        }
    }

    public class OnCreditCardPaymentSuccessCommand extends ViewCommand<CreditCardPaymentView> {
        public final CreditCardPaymentOutput creditCardPaymentOutput;

        OnCreditCardPaymentSuccessCommand(CreditCardPaymentOutput creditCardPaymentOutput) {
            super("onCreditCardPaymentSuccess", OneExecutionStateStrategy.class);
            this.creditCardPaymentOutput = creditCardPaymentOutput;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onCreditCardPaymentSuccess(creditCardPaymentOutput);
        }
    }

    public class OnGetCreditCardsFailedCommand extends ViewCommand<CreditCardPaymentView> {
        public final String message;
        public final ErrorObj errorIntern;

        OnGetCreditCardsFailedCommand(String message, ErrorObj errorIntern) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorIntern = errorIntern;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onGetCreditCardsFailed(message, errorIntern);
        }
    }

    public class OnGetCreditCardsSuccessCommand extends ViewCommand<CreditCardPaymentView> {
        /**
         * Stores the caller's list reference, not a copy, so any change made to that list before
         * replay is what the reattached view receives.
         */
        public final ArrayList<Card> arrayList;

        OnGetCreditCardsSuccessCommand(ArrayList<Card> arrayList) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.arrayList = arrayList;
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.onGetCreditCardsSuccess(arrayList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CreditCardPaymentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardPaymentView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queuing comes before the view check, so with no view attached the command waits in
        // viewCommands instead of being dropped.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command queued until a view attaches
        // and it is replayed.
        if (this.hasNotView()) return;

        // Every attached view gets the call; if one throws, the loop stops, afterApply is never
        // reached, and the command stays queued.
        for (CreditCardPaymentView view : this.views) {
            view.hideLoading();
        }

        // Runs only after all views have been called; under OneExecutionStateStrategy it removes
        // the command so a later attach does not show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCreditCardPaymentFailed(String message, ErrorObj errorIntern) {
        OnCreditCardPaymentFailedCommand command = new OnCreditCardPaymentFailedCommand(message, errorIntern);
        this.viewCommands.beforeApply(command);
        // Example: a payment fails while the screen is detached, so the failure command stays
        // queued and the message appears once, when the view reattaches.
        if (this.hasNotView()) return;

        for (CreditCardPaymentView view : this.views) {
            view.onCreditCardPaymentFailed(message, errorIntern);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCreditCardPaymentSuccess(CreditCardPaymentOutput creditCardPaymentOutput) {
        OnCreditCardPaymentSuccessCommand command = new OnCreditCardPaymentSuccessCommand(creditCardPaymentOutput);
        this.viewCommands.beforeApply(command);
        // A success that arrives with no view attached is likewise kept, so the result of a
        // completed payment still reaches the screen on attach.
        if (this.hasNotView()) return;

        for (CreditCardPaymentView view : this.views) {
            view.onCreditCardPaymentSuccess(creditCardPaymentOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errorIntern) {
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, errorIntern);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CreditCardPaymentView view : this.views) {
            view.onGetCreditCardsFailed(message, errorIntern);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(ArrayList<Card> arrayList) {
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(arrayList);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command keeps the list until replay, so a loaded list
        // is not lost while detached.
        if (this.hasNotView()) return;

        for (CreditCardPaymentView view : this.views) {
            view.onGetCreditCardsSuccess(arrayList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Example: showLoading and then hideLoading while detached queues both in that order; on
        // attach they replay in order, so the loader ends hidden.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CreditCardPaymentView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Routes the CreditCardsListView callbacks through Moxy so that a call made while no screen is
 * attached is not lost. Each public method wraps its arguments in a command and registers it with
 * viewCommands. It then calls the same method on every attached view and unregisters the command
 * with afterApply. Under OneExecutionStateStrategy a command is kept only until it has run once:
 * with no view attached it waits, is replayed through apply() when a view attaches, and is then
 * dropped.
 */
package com.obledor.android.core.features.views.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CreditCardsListView: each call is queued as a command and passed to the attached views.
 */
public class CreditCardsListView$$State extends MvpViewState<CreditCardsListView> implements CreditCardsListView {

    /**
     * Has no arguments, so replay only calls hideLoading on the attaching view; the tag given to
     * super is the interface method name.
     */
    public class HideLoadingCommand extends ViewCommand<CreditCardsListView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetCreditCardsFailedCommand extends ViewCommand<CreditCardsListView> {
        /**
         * Message and error are captured when the presenter calls, and are kept as given,
         * including null, until the command is applied.
         */
        public final String message;
        public final ErrorObj error;

        OnGetCreditCardsFailedCommand(String message, ErrorObj error) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.onGetCreditCardsFailed(message, error);
        }
    }

    public class OnGetCreditCardsSuccessCommand extends ViewCommand<CreditCardsListView> {
        /**
         * The list reference is stored as passed, not copied, so a replay delivers that same list
         * with any changes made to it since the call.
         */
        public final List<Card> cardsObjectList;

        OnGetCreditCardsSuccessCommand(List<Card> cardsObjectList) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.cardsObjectList = cardsObjectList;
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            // apply() runs only on replay; live delivery in onGetCreditCardsSuccess calls the
            // views directly without going through the command.
            mvpView.onGetCreditCardsSuccess(cardsObjectList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CreditCardsListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The command is built and registered even when no view is attached, which is what lets a
        // hide issued during a detach still reach the next screen.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; returning here skips afterApply, so the
        // command stays queued for the next view.
        if (this.hasNotView()) return;

        for (CreditCardsListView view : this.views) {
            view.hideLoading();
        }

        // Unregisters the command only after every attached view has been called, so those views
        // do not receive it again on a later replay.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CreditCardsListView view : this.views) {
            view.onGetCreditCardsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> cardsObjectList) {
        // Example: if showLoading, onGetCreditCardsSuccess and hideLoading are all called while
        // detached, three commands wait in that order and are replayed in that order on attach.
        // Calling this method twice queues two commands, because this strategy appends and does
        // not replace earlier ones.
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(cardsObjectList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CreditCardsListView view : this.views) {
            view.onGetCreditCardsSuccess(cardsObjectList);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // With views attached they all see the indicator at once; without them the call is
        // replayed once, to whichever view attaches first.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CreditCardsListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

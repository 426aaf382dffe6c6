/*
 * Buffers the CardCancellationView callbacks for three requests, the cancellation reasons, the
 * card list and the cancellation itself, plus the loading indicator, so a presenter can call them
 * whether or not a screen is attached. Every method follows the same order: build a command from
 * its arguments, register it with viewCommands, and stop if no view is attached. Otherwise it
 * calls each attached view and then unregisters the command. A command still registered is
 * replayed through its apply() when a view attaches and then dropped, because
 * OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.obledor.android.core.features.views.creditCards.cardCancellation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardCancellationOutput;
import com.obledor.android.core.model.output.creditCards.CardCancellationReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CardCancellationView: each call is queued as a command and passed to the attached views.
 */
public class CardCancellationView$$State extends MvpViewState<CardCancellationView> implements CardCancellationView {

    /**
     * The string passed to super is the command's tag and matches the interface method name; the
     * strategy class decides when the command is kept or removed.
     */
    public class HideLoadingCommand extends ViewCommand<CardCancellationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds a failed cancellation's message and error for delivery now or on reattach; both are
     * stored as given, with no null check.
     */
    public class OnCardCancellationFailedCommand extends ViewCommand<CardCancellationView> {
        public final String message;
        public final ErrorObj error;

        OnCardCancellationFailedCommand(String message, ErrorObj error) {
            super("onCardCancellationFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onCardCancellationFailed(message, error);
        }
    }

    /**
     * Keeps the CardCancellationOutput reference itself, so a replay delivers the same object,
     * including any changes made to it after the call.
     */
    public class OnCardCancellationSuccessCommand extends ViewCommand<CardCancellationView> {
        public final CardCancellationOutput cardCancellationOutput;

        OnCardCancellationSuccessCommand(CardCancellationOutput cardCancellationOutput) {
            super("onCardCancellationSuccess", OneExecutionStateStrategy.class);
            this.cardCancellationOutput = cardCancellationOutput;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onCardCancellationSuccess(cardCancellationOutput);
        }
    }

    /**
     * Has the same shape as the other failure commands but replays
     * onGetCardCancellationReasonsFailed; a separate command per request keeps each failure routed
     * to its own callback.
     */
    public class OnGetCardCancellationReasonsFailedCommand extends ViewCommand<CardCancellationView> {
        public final String message;
        public final ErrorObj error;

        OnGetCardCancellationReasonsFailedCommand(String message, ErrorObj error) {
            super("onGetCardCancellationReasonsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onGetCardCancellationReasonsFailed(message, error);
        }
    }

    /**
     * Stores the reasons output until it is applied; apply() is used only on replay, since live
     * delivery calls the views directly.
     */
    public class OnGetCardCancellationReasonsSuccessCommand extends ViewCommand<CardCancellationView> {
        public final CardCancellationReasonsOutput cardCancellationReasonsOutput;

        OnGetCardCancellationReasonsSuccessCommand(CardCancellationReasonsOutput cardCancellationReasonsOutput) {
            super("onGetCardCancellationReasonsSuccess", OneExecutionStateStrategy.class);
            this.cardCancellationReasonsOutput = cardCancellationReasonsOutput;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onGetCardCancellationReasonsSuccess(cardCancellationReasonsOutput);
        }
    }

    /**
     * Carries the card-list failure for this screen; its tag equals the one used in
     * CreditCardsListView$$State, but each view state instance keeps its own viewCommands queue.
     */
    public class OnGetCreditCardsFailedCommand extends ViewCommand<CardCancellationView> {
        public final String message;
        public final ErrorObj error;

        OnGetCreditCardsFailedCommand(String message, ErrorObj error) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onGetCreditCardsFailed(message, error);
        }
    }

    /**
     * Unlike the plain card list screen, this command carries a ListCreditCardsOutput rather than
     * a List of Card.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<CardCancellationView> {
        public final ListCreditCardsOutput listCreditCardsOutput;

        OnGetCreditCardsSuccessCommand(ListCreditCardsOutput listCreditCardsOutput) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.listCreditCardsOutput = listCreditCardsOutput;
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.onGetCreditCardsSuccess(listCreditCardsOutput);
        }
    }

    /**
     * If showLoading and hideLoading were both called while detached, both are replayed in call
     * order, so the indicator ends in the last requested state.
     */
    public class ShowLoadingCommand extends ViewCommand<CardCancellationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardCancellationView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Building and registering the command before checking for views is what keeps a hide
        // issued during a detach from being lost.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning here leaves the command registered and skips afterApply, so the next attaching
        // view receives it once through apply().
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCardCancellationFailed(String message, ErrorObj error) {
        // Example: a failure arriving while detached is queued; the first view to attach gets
        // onCardCancellationFailed once via apply(), and a view attaching after that gets nothing.
        OnCardCancellationFailedCommand command = new OnCardCancellationFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // Views are called in the iteration order of the views set, and the command is removed
        // only after the whole loop finishes.
        for (CardCancellationView view : this.views) {
            view.onCardCancellationFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onCardCancellationSuccess(CardCancellationOutput cardCancellationOutput) {
        // The output object is passed by reference to both the command and the live views, so all
        // of them see the same instance.
        OnCardCancellationSuccessCommand command = new OnCardCancellationSuccessCommand(cardCancellationOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.onCardCancellationSuccess(cardCancellationOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCardCancellationReasonsFailed(String message, ErrorObj error) {
        // A reasons failure is queued like any other command, so a detached screen still learns of
        // it once on reattach.
        OnGetCardCancellationReasonsFailedCommand command = new OnGetCardCancellationReasonsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.onGetCardCancellationReasonsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCardCancellationReasonsSuccess(CardCancellationReasonsOutput cardCancellationReasonsOutput) {
        // The command is registered before delivery, so if no view is attached the reasons output
        // is held until one attaches.
        OnGetCardCancellationReasonsSuccessCommand command = new OnGetCardCancellationReasonsSuccessCommand(cardCancellationReasonsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        // The loop calls the views directly rather than command.apply, so apply() runs only when
        // queued commands are replayed.
        for (CardCancellationView view : this.views) {
            view.onGetCardCancellationReasonsSuccess(cardCancellationReasonsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        // If an attached view throws, afterApply is not reached and the command stays queued, so
        // it is replayed on the next attach.
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.onGetCreditCardsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput) {
        // The card list output is delivered once, either live to all attached views or on replay
        // to the first view to attach.
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(listCreditCardsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.onGetCreditCardsSuccess(listCreditCardsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Two showLoading calls while detached queue two commands, because this strategy appends
        // each one instead of replacing by tag.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CardCancellationView view : this.views) {
            view.showLoading();
        }

        // Removing the command after live delivery keeps the indicator from being shown again when
        // a view later reattaches.
        this.viewCommands.afterApply(command);
    }
}

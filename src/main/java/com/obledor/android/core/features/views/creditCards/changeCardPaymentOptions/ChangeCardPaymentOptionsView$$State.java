/*
 * Buffers the ChangeCardPaymentOptionsView callbacks for four requests, the card list, a card's
 * details, the available payment options and the change of options, plus the loading indicator.
 * Each public method wraps its arguments in a command, registers it with viewCommands, and returns
 * early if no view is attached. Otherwise it calls the same method on every attached view and then
 * unregisters the command. Commands left registered are replayed through apply() to the next view
 * that attaches and then removed, because OneExecutionStateStrategy keeps a command only until it
 * has run once, so every callback reaches a screen at most once.
 */
package com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeCardPaymentOptionsOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChangeCardPaymentOptionsView: each call is queued as a command and passed to the attached views.
 */
public class ChangeCardPaymentOptionsView$$State extends MvpViewState<ChangeCardPaymentOptionsView> implements ChangeCardPaymentOptionsView {

    /**
     * The tag given to super is the interface method name; under this strategy the command is kept
     * while undelivered and removed after it runs.
     */
    public class HideLoadingCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries a failed change of payment options; the message and errorObj are stored as given,
     * including null, and are delivered unchanged on replay.
     */
    public class OnChangeCardPaymentOptionsFailedCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnChangeCardPaymentOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onChangeCardPaymentOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onChangeCardPaymentOptionsFailed(message, errorObj);
        }
    }

    /**
     * Keeps the change result by reference, so a replay delivers the same
     * ChangeCardPaymentOptionsOutput instance, not a snapshot of it.
     */
    public class OnChangeCardPaymentOptionsSuccessCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final ChangeCardPaymentOptionsOutput changeCardPaymentOptionsOutput;

        OnChangeCardPaymentOptionsSuccessCommand(ChangeCardPaymentOptionsOutput changeCardPaymentOptionsOutput) {
            super("onChangeCardPaymentOptionsSuccess", OneExecutionStateStrategy.class);
            this.changeCardPaymentOptionsOutput = changeCardPaymentOptionsOutput;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onChangeCardPaymentOptionsSuccess(changeCardPaymentOptionsOutput);
        }
    }

    /**
     * Failure of loading the payment options; it is kept apart from the change failure so a replay
     * calls the matching callback.
     */
    public class OnGetCardPaymentOptionsFailedCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCardPaymentOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCardPaymentOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCardPaymentOptionsFailed(message, errorObj);
        }
    }

    /**
     * Stores the loaded payment options until applied; apply() runs only on replay, since live
     * calls go straight to the views.
     */
    public class OnGetCardPaymentOptionsSuccessCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final CardPaymentOptionOutput cardPaymentOptionOutput;

        OnGetCardPaymentOptionsSuccessCommand(CardPaymentOptionOutput cardPaymentOptionOutput) {
            super("onGetCardPaymentOptionsSuccess", OneExecutionStateStrategy.class);
            this.cardPaymentOptionOutput = cardPaymentOptionOutput;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCardPaymentOptionsSuccess(cardPaymentOptionOutput);
        }
    }

    /**
     * Failure of the details request; like every failure command here it holds a message and an
     * errorObj with no checks.
     */
    public class OnGetCreditCardsDetailsFailedCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCreditCardsDetailsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCreditCardsDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCreditCardsDetailsFailed(message, errorObj);
        }
    }

    /**
     * Holds the CreditCardDetailsOutput reference for replay to a view that attaches after the
     * details arrived.
     */
    public class OnGetCreditCardsDetailsSuccessCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final CreditCardDetailsOutput creditCardDetailsOutput;

        OnGetCreditCardsDetailsSuccessCommand(CreditCardDetailsOutput creditCardDetailsOutput) {
            super("onGetCreditCardsDetailsSuccess", OneExecutionStateStrategy.class);
            this.creditCardDetailsOutput = creditCardDetailsOutput;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCreditCardsDetailsSuccess(creditCardDetailsOutput);
        }
    }

    /**
     * Card-list failure on this screen; its queue belongs to this view state instance only, so it
     * is not shared with other screens using the same tag.
     */
    public class OnGetCreditCardsFailedCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCreditCardsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCreditCardsFailed(message, errorObj);
        }
    }

    /**
     * This screen receives the card list as a ListCreditCardsOutput, held by reference until
     * delivery.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        public final ListCreditCardsOutput listCreditCardsOutput;

        OnGetCreditCardsSuccessCommand(ListCreditCardsOutput listCreditCardsOutput) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.listCreditCardsOutput = listCreditCardsOutput;
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.onGetCreditCardsSuccess(listCreditCardsOutput);
        }
    }

    /**
     * Replays showLoading on an attaching view; if a hideLoading was queued after it, that one is
     * replayed next, leaving the indicator hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<ChangeCardPaymentOptionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCardPaymentOptionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The command is created even when views are attached, because viewCommands must see it
        // before delivery to be able to keep it if delivery cannot happen.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no views attached the method stops here, afterApply is skipped and the command
        // waits for replay.
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.hideLoading();
        }

        // Unregistering after the loop means views attached now are not sent the same command
        // again later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCardPaymentOptionsFailed(String message, ErrorObj errorObj) {
        // Example: if the change fails while the screen is detached, the failure is queued and the
        // first view to attach gets onChangeCardPaymentOptionsFailed once; any view attaching
        // after that does not.
        OnChangeCardPaymentOptionsFailedCommand command = new OnChangeCardPaymentOptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onChangeCardPaymentOptionsFailed(message, errorObj);
        }

        // If any attached view throws inside the loop, this line is not reached and the command
        // remains queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCardPaymentOptionsSuccess(ChangeCardPaymentOptionsOutput changeCardPaymentOptionsOutput) {
        // The success output goes to every attached view in the iteration order of views, then the
        // command is removed.
        OnChangeCardPaymentOptionsSuccessCommand command = new OnChangeCardPaymentOptionsSuccessCommand(changeCardPaymentOptionsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onChangeCardPaymentOptionsSuccess(changeCardPaymentOptionsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCardPaymentOptionsFailed(String message, ErrorObj errorObj) {
        // Registered first, so a failure of loading the options that arrives while detached is
        // still shown once on reattach.
        OnGetCardPaymentOptionsFailedCommand command = new OnGetCardPaymentOptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCardPaymentOptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCardPaymentOptionsSuccess(CardPaymentOptionOutput cardPaymentOptionOutput) {
        // Example: options loaded while detached, then hideLoading called, queues two commands; on
        // attach the view gets onGetCardPaymentOptionsSuccess and then hideLoading, in that order.
        OnGetCardPaymentOptionsSuccessCommand command = new OnGetCardPaymentOptionsSuccessCommand(cardPaymentOptionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCardPaymentOptionsSuccess(cardPaymentOptionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsDetailsFailed(String message, ErrorObj errorObj) {
        // A details failure takes the same path as the other failures: queue, deliver if views
        // exist, then unregister.
        OnGetCreditCardsDetailsFailedCommand command = new OnGetCreditCardsDetailsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCreditCardsDetailsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(CreditCardDetailsOutput creditCardDetailsOutput) {
        // Calling this twice before any view attaches queues two commands, and both are replayed
        // in order, because this strategy does not replace by tag.
        OnGetCreditCardsDetailsSuccessCommand command = new OnGetCreditCardsDetailsSuccessCommand(creditCardDetailsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCreditCardsDetailsSuccess(creditCardDetailsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errorObj) {
        // Live delivery uses the arguments directly; the command's fields are read only when
        // apply() replays it.
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCreditCardsFailed(message, errorObj);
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

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.onGetCreditCardsSuccess(listCreditCardsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Each showLoading is queued separately, so loading shown and hidden during a detach is
        // replayed as the same sequence.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCardPaymentOptionsView view : this.views) {
            view.showLoading();
        }

        // Removing the command after delivery keeps a view that reattaches later from showing the
        // indicator again.
        this.viewCommands.afterApply(command);
    }
}

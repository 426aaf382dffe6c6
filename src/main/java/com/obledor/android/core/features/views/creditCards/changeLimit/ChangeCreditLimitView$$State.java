/*
 * Buffers the ChangeCreditLimitView callbacks for the card list request, the credit limit change
 * and the loading indicator. Each public method builds a command from its arguments and registers
 * it with viewCommands, then returns if no view is attached. Otherwise it calls the same method on
 * each attached view before unregistering the command. Under OneExecutionStateStrategy a command
 * that was never delivered is replayed once through apply() to the next attaching view and then
 * removed.
 */
package com.obledor.android.core.features.views.creditCards.changeLimit;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ChangeCreditLimitView: each call is queued as a command and passed to the attached views.
 */
public class ChangeCreditLimitView$$State extends MvpViewState<ChangeCreditLimitView> implements ChangeCreditLimitView {

    /**
     * The tag passed to super is the method name; the strategy class, not the tag, decides how
     * long the command is kept.
     */
    public class HideLoadingCommand extends ViewCommand<ChangeCreditLimitView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds a failed limit change's message and errorIntern, stored as given with no null check,
     * for delivery now or on replay.
     */
    public class OnChangeCreditLimitFailedCommand extends ViewCommand<ChangeCreditLimitView> {
        public final String message;
        public final ErrorObj errorIntern;

        OnChangeCreditLimitFailedCommand(String message, ErrorObj errorIntern) {
            super("onChangeCreditLimitFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorIntern = errorIntern;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onChangeCreditLimitFailed(message, errorIntern);
        }
    }

    /**
     * Keeps the ChangeCreditLimitOutput by reference, so a replay delivers the same instance along
     * with any later changes made to it.
     */
    public class OnChangeCreditLimitSuccessCommand extends ViewCommand<ChangeCreditLimitView> {
        public final ChangeCreditLimitOutput changeCreditLimitOutput;

        OnChangeCreditLimitSuccessCommand(ChangeCreditLimitOutput changeCreditLimitOutput) {
            super("onChangeCreditLimitSuccess", OneExecutionStateStrategy.class);
            this.changeCreditLimitOutput = changeCreditLimitOutput;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onChangeCreditLimitSuccess(changeCreditLimitOutput);
        }
    }

    /**
     * The card-list failure uses the same errorIntern field name as the limit failure, but replays
     * onGetCreditCardsFailed.
     */
    public class OnGetCreditCardsFailedCommand extends ViewCommand<ChangeCreditLimitView> {
        public final String message;
        public final ErrorObj errorIntern;

        OnGetCreditCardsFailedCommand(String message, ErrorObj errorIntern) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorIntern = errorIntern;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onGetCreditCardsFailed(message, errorIntern);
        }
    }

    /**
     * Holds the ListCreditCardsOutput until it is applied; apply() is used only on replay.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<ChangeCreditLimitView> {
        public final ListCreditCardsOutput listCreditCardsOutput;

        OnGetCreditCardsSuccessCommand(ListCreditCardsOutput listCreditCardsOutput) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.listCreditCardsOutput = listCreditCardsOutput;
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.onGetCreditCardsSuccess(listCreditCardsOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ChangeCreditLimitView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangeCreditLimitView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Built and registered before checking for views, so a hide issued while detached is still
        // delivered later.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Returning with no views skips afterApply, leaving the command queued for the next
        // attaching view.
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCreditLimitFailed(String message, ErrorObj errorIntern) {
        // Example: if the limit change fails while detached, the failure is queued and replayed
        // once to the first view that attaches, then removed.
        OnChangeCreditLimitFailedCommand command = new OnChangeCreditLimitFailedCommand(message, errorIntern);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.onChangeCreditLimitFailed(message, errorIntern);
        }

        // Runs only after every attached view was called; if one of them throws, the command stays
        // queued and is replayed on the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangeCreditLimitSuccess(ChangeCreditLimitOutput changeCreditLimitOutput) {
        // Success is delivered to all attached views in the iteration order of views, then removed
        // so it is not shown twice.
        OnChangeCreditLimitSuccessCommand command = new OnChangeCreditLimitSuccessCommand(changeCreditLimitOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.onChangeCreditLimitSuccess(changeCreditLimitOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errorIntern) {
        // A card-list failure follows the same queue-then-deliver order as every other callback
        // here.
        OnGetCreditCardsFailedCommand command = new OnGetCreditCardsFailedCommand(message, errorIntern);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.onGetCreditCardsFailed(message, errorIntern);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput) {
        // Calling this twice while detached queues two commands, both replayed in call order,
        // since this strategy appends rather than replacing by tag.
        OnGetCreditCardsSuccessCommand command = new OnGetCreditCardsSuccessCommand(listCreditCardsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.onGetCreditCardsSuccess(listCreditCardsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading calls made during a detach are each queued, so their replay
        // leaves the indicator in the last requested state.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ChangeCreditLimitView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

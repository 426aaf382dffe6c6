/*
 * Relays four cart request outcomes and the loading calls from a presenter to CartTransactionsView
 * screens: deleting a cart transaction, getting the cart counter, getting one transaction's
 * details and getting the transaction list, each with a success and a failure. Every interface
 * method follows the same steps: build the matching command, register it with viewCommands, return
 * early if no view is attached, call the method on each view, then mark the command applied. All
 * ten commands use OneExecutionStateStrategy, so queued calls are replayed once, in arrival order,
 * to a view that attaches later and are then dropped.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of CartTransactionsView: each call is queued as a command and passed to the attached views.
 */
public class CartTransactionsView$$State extends MvpViewState<CartTransactionsView> implements CartTransactionsView {

    /**
     * Holds nothing; the tag names the command and apply repeats hideLoading on a view that
     * attaches late.
     */
    public class HideLoadingCommand extends ViewCommand<CartTransactionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * apply is used only for replay; the direct path in hideLoading calls the views without
         * going through it.
         */
        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the message and ErrorObj of a failed delete so a late-attaching screen still learns
     * the delete failed.
     */
    public class OnDeleteCartTransactionFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnDeleteCartTransactionFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDeleteCartTransactionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onDeleteCartTransactionFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the ResponseCartProcess from a delete by reference; it is replayed as is, not rebuilt.
     */
    public class OnDeleteCartTransactionSuccessCommand extends ViewCommand<CartTransactionsView> {
        public final ResponseCartProcess responseCartProcess;

        OnDeleteCartTransactionSuccessCommand(ResponseCartProcess responseCartProcess) {
            super("onDeleteCartTransactionSuccess", OneExecutionStateStrategy.class);
            this.responseCartProcess = responseCartProcess;
        }

        /**
         * Replay hands over the exact response object captured at construction.
         */
        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onDeleteCartTransactionSuccess(responseCartProcess);
        }
    }

    /**
     * Counter failures have their own command and tag, so replay calls onGetCartCounterFailed
     * rather than any other failure method.
     */
    public class OnGetCartCounterFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCartCounterFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartCounterFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartCounterFailed(errorMessage, errorObj);
        }
    }

    /**
     * Example: two counter responses arrive while detached; both are queued and replayed in order,
     * so the view ends with the later one.
     */
    public class OnGetCartCounterSuccessCommand extends ViewCommand<CartTransactionsView> {
        public final ResponseCartCounter responseCartCounter;

        OnGetCartCounterSuccessCommand(ResponseCartCounter responseCartCounter) {
            super("onGetCartCounterSuccess", OneExecutionStateStrategy.class);
            this.responseCartCounter = responseCartCounter;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartCounterSuccess(responseCartCounter);
        }
    }

    /**
     * Captures the error pair of a failed details request for replay.
     */
    public class OnGetCartTransactionDetailsFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCartTransactionDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartTransactionDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionDetailsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Details come as a CartTransactionDetailsOutput while the list comes as
     * ResponseCartTransactions; the command keeps the object unchanged.
     */
    public class OnGetCartTransactionDetailsSuccessCommand extends ViewCommand<CartTransactionsView> {
        public final CartTransactionDetailsOutput cartTransactionDetailsOutput;

        OnGetCartTransactionDetailsSuccessCommand(CartTransactionDetailsOutput cartTransactionDetailsOutput) {
            super("onGetCartTransactionDetailsSuccess", OneExecutionStateStrategy.class);
            this.cartTransactionDetailsOutput = cartTransactionDetailsOutput;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionDetailsSuccess(cartTransactionDetailsOutput);
        }
    }

    /**
     * Captures the error pair of a failed list request for replay.
     */
    public class OnGetCartTransactionsFailedCommand extends ViewCommand<CartTransactionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        OnGetCartTransactionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCartTransactionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the ResponseCartTransactions list result for replay to a screen that attaches later.
     */
    public class OnGetCartTransactionsSuccessCommand extends ViewCommand<CartTransactionsView> {
        public final ResponseCartTransactions responseCartTransactions;

        OnGetCartTransactionsSuccessCommand(ResponseCartTransactions responseCartTransactions) {
            super("onGetCartTransactionsSuccess", OneExecutionStateStrategy.class);
            this.responseCartTransactions = responseCartTransactions;
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.onGetCartTransactionsSuccess(responseCartTransactions);
        }
    }

    /**
     * Its apply lets a pending loading indicator be shown on a view that attaches while the
     * command is still queued.
     */
    public class ShowLoadingCommand extends ViewCommand<CartTransactionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartTransactionsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * beforeApply runs first so the command is queued even when hasNotView returns; afterApply
     * runs only after every view in views was called.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If a view throws inside the loop, afterApply is skipped, the failure stays queued and a view
     * that attaches later may receive it again.
     */
    @Override
    public void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj) {
        OnDeleteCartTransactionFailedCommand command = new OnDeleteCartTransactionFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onDeleteCartTransactionFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: with one view attached, the command is added, delivered, then removed, so
     * viewCommands ends as it was before the call.
     */
    @Override
    public void onDeleteCartTransactionSuccess(ResponseCartProcess responseCartProcess) {
        OnDeleteCartTransactionSuccessCommand command = new OnDeleteCartTransactionSuccessCommand(responseCartProcess);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onDeleteCartTransactionSuccess(responseCartProcess);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A null errorMessage or errorObj is stored and forwarded unchanged; no check is made here.
     */
    @Override
    public void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCartCounterFailedCommand command = new OnGetCartCounterFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartCounterFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each counter response becomes its own command; queued ones are not merged, so a view
     * attaching late runs onGetCartCounterSuccess once per response.
     */
    @Override
    public void onGetCartCounterSuccess(ResponseCartCounter responseCartCounter) {
        OnGetCartCounterSuccessCommand command = new OnGetCartCounterSuccessCommand(responseCartCounter);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartCounterSuccess(responseCartCounter);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same queue, deliver, mark-applied order as the other failure methods.
     */
    @Override
    public void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCartTransactionDetailsFailedCommand command = new OnGetCartTransactionDetailsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartTransactionDetailsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With several views attached, each receives the same details output object in the iteration
     * order of views.
     */
    @Override
    public void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput cartTransactionDetailsOutput) {
        OnGetCartTransactionDetailsSuccessCommand command = new OnGetCartTransactionDetailsSuccessCommand(cartTransactionDetailsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartTransactionDetailsSuccess(cartTransactionDetailsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * A list failure that arrives while detached is replayed once on attach and then dropped, so a
     * second attach does not see it again.
     */
    @Override
    public void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetCartTransactionsFailedCommand command = new OnGetCartTransactionsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartTransactionsFailed(errorMessage, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: showLoading, then this success, then hideLoading, all while detached, give three
     * queued commands that a new view receives in that order.
     */
    @Override
    public void onGetCartTransactionsSuccess(ResponseCartTransactions responseCartTransactions) {
        OnGetCartTransactionsSuccessCommand command = new OnGetCartTransactionsSuccessCommand(responseCartTransactions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.onGetCartTransactionsSuccess(responseCartTransactions);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * If some view was attached when this ran, views attached later do not get it, because
     * afterApply has already removed it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (CartTransactionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

/*
 * Keeps UtilityPaymentsView callbacks from being lost when no screen is attached, and delivers
 * them to every screen that is attached. Each interface method wraps its arguments in a matching
 * command and registers it with the inherited viewCommands queue. It then calls each view in views
 * directly and finally lets the queue drop the command. The nested command classes exist for
 * replay: their apply re-runs the same call on a view that attaches later. Every command uses
 * OneExecutionStateStrategy, so a result reaches a screen once and is not repeated on each
 * reattach.
 */
package com.obledor.android.core.features.views.payments.utilityPayments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UtilityPaymentsView: each call is queued as a command and passed to the attached views.
 */
public class UtilityPaymentsView$$State extends MvpViewState<UtilityPaymentsView> implements UtilityPaymentsView {

    /**
     * Takes no arguments, so replaying it needs only the view. The tag passed to super is the view
     * method's name, as in every command here.
     */
    public class HideLoadingCommand extends ViewCommand<UtilityPaymentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Runs only when a queued command is replayed to a view that attached after the call. The
         * live path in hideLoading calls the views directly instead.
         */
        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<UtilityPaymentsView> {
        /**
         * Arguments sit in public final fields so a replayed call receives exactly what the
         * presenter passed, nulls included.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(message, errorObj);
        }
    }

    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<UtilityPaymentsView> {
        public final ResponsePaymentEntities responsePaymentEntities;

        OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities responsePaymentEntities) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntities = responsePaymentEntities;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }
    }

    public class OnUtilityPaymentFailedCommand extends ViewCommand<UtilityPaymentsView> {
        public final String message;
        public final ErrorObj errorObj;

        OnUtilityPaymentFailedCommand(String message, ErrorObj errorObj) {
            super("onUtilityPaymentFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentFailed(message, errorObj);
        }
    }

    public class OnUtilityPaymentSuccessCommand extends ViewCommand<UtilityPaymentsView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnUtilityPaymentSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onUtilityPaymentSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.onUtilityPaymentSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UtilityPaymentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityPaymentsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply must come first. With OneExecutionStateStrategy it appends the command to
        // the queue, and that queued copy is what a view that is not yet attached will later
        // receive.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued. For example, hideLoading
        // called while detached runs once on the next attach.
        if (this.hasNotView()) return;

        // The result is the same as applying the command to each view. apply itself is kept for
        // the replay path.
        for (UtilityPaymentsView view : this.views) {
            view.hideLoading();
        }

        // Called only after every attached view has run the call, so the strategy can remove the
        // command and a later attach does not show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesFailedCommand command = new OnGetPaymentEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // Each call builds a new command. Two failures reported while detached are therefore both
        // kept and replayed in the order they arrived.
        if (this.hasNotView()) return;

        for (UtilityPaymentsView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        // The response is held by reference, so any change made to that object before replay is
        // what the view finally sees.
        OnGetPaymentEntitiesSuccessCommand command = new OnGetPaymentEntitiesSuccessCommand(responsePaymentEntities);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityPaymentsView view : this.views) {
            view.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUtilityPaymentFailed(String message, ErrorObj errorObj) {
        OnUtilityPaymentFailedCommand command = new OnUtilityPaymentFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityPaymentsView view : this.views) {
            view.onUtilityPaymentFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUtilityPaymentSuccess(BaseTransactionOutput baseTransactionOutput) {
        // A transaction result follows the same before, loop, after order, so it is either handed
        // to the attached views now or kept for exactly one later delivery.
        OnUtilityPaymentSuccessCommand command = new OnUtilityPaymentSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityPaymentsView view : this.views) {
            view.onUtilityPaymentSuccess(baseTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityPaymentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

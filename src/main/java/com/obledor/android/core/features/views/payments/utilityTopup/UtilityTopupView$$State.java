/*
 * Keeps UtilityTopupView callbacks alive across moments when no screen is attached, and fans them
 * out to every attached screen. Each interface method builds a command holding its arguments and
 * registers it with the inherited viewCommands queue. It then calls every view in views and asks
 * the queue to drop the command once delivered. When a view attaches later, the queued commands
 * are replayed through their apply methods. OneExecutionStateStrategy on every command means each
 * callback is shown once, not again on each reattach.
 */
package com.obledor.android.core.features.views.payments.utilityTopup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UtilityTopupView: each call is queued as a command and passed to the attached views.
 */
public class UtilityTopupView$$State extends MvpViewState<UtilityTopupView> implements UtilityTopupView {

    /**
     * The tag given to super is the view method's name. This command has no arguments, so replay
     * needs nothing but the view.
     */
    public class HideLoadingCommand extends ViewCommand<UtilityTopupView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Used only on replay. The direct loop in hideLoading does the live delivery.
         */
        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<UtilityTopupView> {
        /**
         * Public final fields hold the arguments for replay, stored as given, null or not.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesFailed(message, errorObj);
        }
    }

    /**
     * Reports a failure of the options request, kept separate from the entities failure so the
     * screen can tell the two apart.
     */
    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<UtilityTopupView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }
    }

    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions;

        /**
         * The options response is stored by reference, so the replayed call sees the object as it
         * is at replay time.
         */
        OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntitiesOptions = responsePaymentEntitiesOptions;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }
    }

    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final ResponsePaymentEntities responsePaymentEntities;

        OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities responsePaymentEntities) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.responsePaymentEntities = responsePaymentEntities;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }
    }

    public class OnUtilityTopupFailedCommand extends ViewCommand<UtilityTopupView> {
        public final String message;
        public final ErrorObj errorObj;

        OnUtilityTopupFailedCommand(String message, ErrorObj errorObj) {
            super("onUtilityTopupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onUtilityTopupFailed(message, errorObj);
        }
    }

    public class OnUtilityTopupSuccessCommand extends ViewCommand<UtilityTopupView> {
        public final BaseTransactionOutput baseTransactionOutput;

        OnUtilityTopupSuccessCommand(BaseTransactionOutput baseTransactionOutput) {
            super("onUtilityTopupSuccess", OneExecutionStateStrategy.class);
            this.baseTransactionOutput = baseTransactionOutput;
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.onUtilityTopupSuccess(baseTransactionOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<UtilityTopupView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UtilityTopupView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering before delivery is what lets OneExecutionStateStrategy hold the command for
        // a view that is not attached yet.
        this.viewCommands.beforeApply(command);
        // With no view attached, returning before afterApply leaves the command queued, so the
        // next view to attach gets this call once.
        if (this.hasNotView()) return;

        // Every attached view is called in turn, so with two screens attached both receive the
        // same hideLoading.
        for (UtilityTopupView view : this.views) {
            view.hideLoading();
        }

        // Now that every view has it, the strategy removes the command and a later attach does not
        // repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetPaymentEntitiesFailedCommand command = new OnGetPaymentEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        // Same flow as hideLoading. A failure raised while detached waits in the queue, and
        // several failures wait as separate commands in call order.
        OnGetPaymentEntitiesOptionsFailedCommand command = new OnGetPaymentEntitiesOptionsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onGetPaymentEntitiesOptionsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions) {
        // Options results follow the same register, deliver, remove order as every other callback
        // here.
        OnGetPaymentEntitiesOptionsSuccessCommand command = new OnGetPaymentEntitiesOptionsSuccessCommand(responsePaymentEntitiesOptions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        OnGetPaymentEntitiesSuccessCommand command = new OnGetPaymentEntitiesSuccessCommand(responsePaymentEntities);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onGetPaymentEntitiesSuccess(responsePaymentEntities);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUtilityTopupFailed(String message, ErrorObj errorObj) {
        // The message and ErrorObj are reused unchanged for both the live call and any later
        // replay.
        OnUtilityTopupFailedCommand command = new OnUtilityTopupFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onUtilityTopupFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUtilityTopupSuccess(BaseTransactionOutput baseTransactionOutput) {
        // A top-up result is delivered to all attached views now, or kept for one replay if none
        // are attached.
        OnUtilityTopupSuccessCommand command = new OnUtilityTopupSuccessCommand(baseTransactionOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.onUtilityTopupSuccess(baseTransactionOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Each showLoading call makes its own command. Two calls while detached are therefore both
        // replayed, in order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UtilityTopupView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

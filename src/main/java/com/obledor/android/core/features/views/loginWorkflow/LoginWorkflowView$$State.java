/*
 * Records each LoginWorkflowView call as a Moxy command and forwards it to every attached view.
 * Each method wraps its arguments in a ViewCommand and registers it with viewCommands before
 * delivery. It then calls the same method on each view in views and reports completion with
 * afterApply. All four commands use OneExecutionStateStrategy. A call made while no view is
 * attached therefore waits in the queue and reaches a view that attaches later, once; a delivered
 * call is dropped from the queue.
 */
package com.obledor.android.core.features.views.loginWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import net.openid.appauth.AuthorizationException;

public class LoginWorkflowView$$State extends MvpViewState<LoginWorkflowView> implements LoginWorkflowView {

    /**
     * Replays hideLoading on a view that attaches after the call; it has no arguments to keep.
     */
    public class HideLoadingCommand extends ViewCommand<LoginWorkflowView> {
        public HideLoadingCommand() {
            // The tag names the command in the queue, and the strategy removes it once it has been
            // applied.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the three failure arguments so a queued failure can be replayed later with the same
     * values, in the same order.
     */
    public class OnExecuteFailedCommand extends ViewCommand<LoginWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final AuthorizationException authorizationException;

        public OnExecuteFailedCommand(String errorMessage, ErrorObj errorObj, AuthorizationException authorizationException) {
            super("onExecuteFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.authorizationException = authorizationException;
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.onExecuteFailed(errorMessage, errorObj, authorizationException);
        }
    }

    /**
     * Keeps the success output so it can be handed to a view that was not attached when the call
     * was made.
     */
    public class OnExecuteSuccessCommand extends ViewCommand<LoginWorkflowView> {
        public final LoginWorkflowOutput output;

        public OnExecuteSuccessCommand(LoginWorkflowOutput output) {
            super("onExecuteSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.onExecuteSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoginWorkflowView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginWorkflowView mvpView) {
            mvpView.showLoading();
        }
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, so the command stays queued
        // for the next view; without beforeApply it would be lost.
        if (this.hasNotView()) return;

        // Attached views get the method call directly rather than through apply.
        for(LoginWorkflowView view: this.views) {
            view.hideLoading();
        }

        // Marks the command as delivered, so the one-execution strategy drops it and it is not
        // replayed when a view reattaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onExecuteFailed(String errorMessage, ErrorObj errorObj, AuthorizationException authorizationException) {
        OnExecuteFailedCommand command = new OnExecuteFailedCommand(errorMessage, errorObj, authorizationException);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for(LoginWorkflowView view: this.views) {
            view.onExecuteFailed(errorMessage, errorObj, authorizationException);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onExecuteSuccess(LoginWorkflowOutput output) {
        OnExecuteSuccessCommand command = new OnExecuteSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for(LoginWorkflowView view: this.views) {
            view.onExecuteSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for(LoginWorkflowView view: this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }



}

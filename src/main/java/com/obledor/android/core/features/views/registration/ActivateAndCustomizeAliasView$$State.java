/*
 * Buffers the alias activation screen's calls in the Moxy command queue, so a result that arrives
 * while the screen is detached is still shown once it attaches. Each method wraps its arguments in
 * an inner command and hands it to viewCommands.beforeApply. It returns if no view is attached;
 * otherwise it calls every attached view before afterApply. With OneExecutionStateStrategy on all
 * four commands, each call is delivered one time, either directly or by a later replay.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ActivateAndCustomizeAliasView: each call is queued as a command and passed to the attached views.
 */
public class ActivateAndCustomizeAliasView$$State extends MvpViewState<ActivateAndCustomizeAliasView> implements ActivateAndCustomizeAliasView {

    public class HideLoadingCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and ErrorObj in final fields, so a replay passes them unchanged to
     * onActivateAndCustomizeAliasFailed.
     */
    public class OnActivateAndCustomizeAliasFailedCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public final String message;
        public final ErrorObj errorObj;

        OnActivateAndCustomizeAliasFailedCommand(String message, ErrorObj errorObj) {
            super("onActivateAndCustomizeAliasFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.onActivateAndCustomizeAliasFailed(message, errorObj);
        }
    }

    /**
     * Wraps the ResponseGenericConfirmation from a successful activation, for direct delivery or
     * for one later replay.
     */
    public class OnActivateAndCustomizeAliasSuccessCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        public final ResponseGenericConfirmation responseGenericConfirmation;

        OnActivateAndCustomizeAliasSuccessCommand(ResponseGenericConfirmation responseGenericConfirmation) {
            super("onActivateAndCustomizeAliasSuccess", OneExecutionStateStrategy.class);
            this.responseGenericConfirmation = responseGenericConfirmation;
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.onActivateAndCustomizeAliasSuccess(responseGenericConfirmation);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ActivateAndCustomizeAliasView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ActivateAndCustomizeAliasView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering the command before checking for views is what lets a hide call made while
        // detached still reach the screen later.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ActivateAndCustomizeAliasView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onActivateAndCustomizeAliasFailed(String message, ErrorObj errorObj) {
        OnActivateAndCustomizeAliasFailedCommand command = new OnActivateAndCustomizeAliasFailedCommand(message, errorObj);
        // Queues the failure first; if no screen is attached, the return below leaves it there for
        // one replay on attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ActivateAndCustomizeAliasView view : this.views) {
            view.onActivateAndCustomizeAliasFailed(message, errorObj);
        }

        // Removing the command after the loop means a screen that attaches afterwards is not told
        // about this failure a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onActivateAndCustomizeAliasSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        OnActivateAndCustomizeAliasSuccessCommand command = new OnActivateAndCustomizeAliasSuccessCommand(responseGenericConfirmation);
        this.viewCommands.beforeApply(command);
        // Returns with the success command still queued when no view is attached, so the
        // confirmation is not dropped.
        if (this.hasNotView()) return;

        for (ActivateAndCustomizeAliasView view : this.views) {
            view.onActivateAndCustomizeAliasSuccess(responseGenericConfirmation);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ActivateAndCustomizeAliasView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

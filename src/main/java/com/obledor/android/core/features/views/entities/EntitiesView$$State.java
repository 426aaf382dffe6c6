/*
 * Buffers and forwards EntitiesView calls: the entities success and failure callbacks and the
 * loading calls. Each method queues a command, returns early when no view is attached so the
 * command waits, and otherwise calls each view and then removes the command. With
 * OneExecutionStateStrategy a waiting command reaches only the first view to attach and is then
 * dropped.
 */
package com.obledor.android.core.features.views.entities;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.entities.EntitiesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of EntitiesView: each call is queued as a command and passed to the attached views.
 */
public class EntitiesView$$State extends MvpViewState<EntitiesView> implements EntitiesView {

    /**
     * Command for hideLoading with no fields.
     */
    public class HideLoadingCommand extends ViewCommand<EntitiesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EntitiesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps message and errorObj, so the failure can be replayed unchanged.
     */
    public class OnGetEntitiesFailedCommand extends ViewCommand<EntitiesView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetEntitiesFailedCommand(String message, ErrorObj errorObj) {
            super("onGetEntitiesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(EntitiesView mvpView) {
            mvpView.onGetEntitiesFailed(message, errorObj);
        }
    }

    /**
     * Holds the EntitiesOutput reference until the command is applied.
     */
    public class OnGetEntitiesSuccessCommand extends ViewCommand<EntitiesView> {
        public final EntitiesOutput entitiesOutput;

        OnGetEntitiesSuccessCommand(EntitiesOutput entitiesOutput) {
            super("onGetEntitiesSuccess", OneExecutionStateStrategy.class);
            this.entitiesOutput = entitiesOutput;
        }

        @Override
        public void apply(EntitiesView mvpView) {
            mvpView.onGetEntitiesSuccess(entitiesOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<EntitiesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EntitiesView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * beforeApply must run before the view check; otherwise a call made while detached would be
     * lost.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EntitiesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: the failure arrives while detached and then a view attaches; that view receives
     * onGetEntitiesFailed once, and the queue is empty again.
     */
    @Override
    public void onGetEntitiesFailed(String message, ErrorObj errorObj) {
        OnGetEntitiesFailedCommand command = new OnGetEntitiesFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EntitiesView view : this.views) {
            view.onGetEntitiesFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Forwarded to every attached view before afterApply removes the command.
     */
    @Override
    public void onGetEntitiesSuccess(EntitiesOutput entitiesOutput) {
        OnGetEntitiesSuccessCommand command = new OnGetEntitiesSuccessCommand(entitiesOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EntitiesView view : this.views) {
            view.onGetEntitiesSuccess(entitiesOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Loading is queued like the results, so a late view still gets it in call order.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (EntitiesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

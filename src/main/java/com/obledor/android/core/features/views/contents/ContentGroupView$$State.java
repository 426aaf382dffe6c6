/*
 * Lets a presenter report content-group loading progress and results to ContentGroupView screens
 * even when none is attached. Every interface method builds the matching command object with its
 * arguments and registers it through viewCommands.beforeApply. If views are present, it calls each
 * one directly before afterApply. Because all commands use OneExecutionStateStrategy, a call made
 * while detached waits in the queue and is run once through the command's apply when a view
 * attaches, while a call delivered live is dropped from the queue.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ContentGroupView: each call is queued as a command and passed to the attached views.
 */
public class ContentGroupView$$State extends MvpViewState<ContentGroupView> implements ContentGroupView {

    /**
     * Carries no data; replaying it just calls hideLoading on the newly attached view.
     */
    public class HideLoadingCommand extends ViewCommand<ContentGroupView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Its message and error fields hold the references given to onGetContentGroupFailed, which
     * apply passes on unchanged.
     */
    public class OnGetContentGroupFailedCommand extends ViewCommand<ContentGroupView> {
        public final String message;
        public final ErrorObj error;

        OnGetContentGroupFailedCommand(String message, ErrorObj error) {
            super("onGetContentGroupFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.onGetContentGroupFailed(message, error);
        }
    }

    public class OnGetContentGroupSuccessCommand extends ViewCommand<ContentGroupView> {
        public final ResponseContentGroup responseGroup;

        OnGetContentGroupSuccessCommand(ResponseContentGroup responseGroup) {
            super("onGetContentGroupSuccess", OneExecutionStateStrategy.class);
            this.responseGroup = responseGroup;
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.onGetContentGroupSuccess(responseGroup);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ContentGroupView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContentGroupView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContentGroupView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        OnGetContentGroupFailedCommand command = new OnGetContentGroupFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // With no view attached the method ends here, leaving the command queued because
        // afterApply is not reached.
        if (this.hasNotView()) return;

        for (ContentGroupView view : this.views) {
            view.onGetContentGroupFailed(message, error);
        }

        // afterApply runs once per call, after the loop, no matter how many views got it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseGroup) {
        OnGetContentGroupSuccessCommand command = new OnGetContentGroupSuccessCommand(responseGroup);
        this.viewCommands.beforeApply(command);
        // Same ordering as the failure path: registering first means a detached screen still
        // receives the responseGroup later.
        if (this.hasNotView()) return;

        for (ContentGroupView view : this.views) {
            view.onGetContentGroupSuccess(responseGroup);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Registering before the view check keeps the loading-indicator call even if the screen is
        // not yet attached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ContentGroupView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

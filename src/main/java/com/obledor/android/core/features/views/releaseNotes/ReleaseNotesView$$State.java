/*
 * Routes ReleaseNotesView calls through the Moxy command queue, so release notes fetched while the
 * screen is detached are delivered when it attaches. Every method queues a new inner command, then
 * either returns early if no view is attached, or calls all attached views and removes the
 * command. All four commands use OneExecutionStateStrategy, so each call reaches a screen once.
 */
package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ReleaseNotesView: each call is queued as a command and passed to the attached views.
 */
public class ReleaseNotesView$$State extends MvpViewState<ReleaseNotesView> implements ReleaseNotesView {

    public class HideLoadingCommand extends ViewCommand<ReleaseNotesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the message and error in final fields set once in the constructor, so a replay repeats
     * exactly the failure that was reported.
     */
    public class OnGetReleaseNotesFailedCommand extends ViewCommand<ReleaseNotesView> {
        public final String message;
        public final ErrorObj error;

        OnGetReleaseNotesFailedCommand(String message, ErrorObj error) {
            super("onGetReleaseNotesFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.onGetReleaseNotesFailed(message, error);
        }
    }

    /**
     * Keeps the ReleaseNotesOutput reference for delivery now or for one replay on attach.
     */
    public class OnGetReleaseNotesSuccessCommand extends ViewCommand<ReleaseNotesView> {
        public final ReleaseNotesOutput response;

        OnGetReleaseNotesSuccessCommand(ReleaseNotesOutput response) {
            super("onGetReleaseNotesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.onGetReleaseNotesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ReleaseNotesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Queueing first matters: if hideLoading arrives while the screen is detached, the queued
        // command still runs hideLoading once the screen attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ReleaseNotesView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj error) {
        OnGetReleaseNotesFailedCommand command = new OnGetReleaseNotesFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // With no view attached, the return leaves the failure queued; it is replayed once through
        // OnGetReleaseNotesFailedCommand.apply.
        if (this.hasNotView()) return;

        for (ReleaseNotesView view : this.views) {
            view.onGetReleaseNotesFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput response) {
        OnGetReleaseNotesSuccessCommand command = new OnGetReleaseNotesSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        // The success path uses the same early return, keeping the release notes queued until a
        // screen attaches.
        if (this.hasNotView()) return;

        for (ReleaseNotesView view : this.views) {
            view.onGetReleaseNotesSuccess(response);
        }

        // Dequeues after the loop, so screens attaching later do not receive these notes again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ReleaseNotesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

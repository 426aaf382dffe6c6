/*
 * Relays alias availability results from a caller to the attached screens, using Moxy's
 * MvpViewState. Each interface call is wrapped in a command object that keeps its arguments. The
 * command is registered with the shared viewCommands queue, forwarded to every view in the views
 * set, and then released. Every command uses OneExecutionStateStrategy. A call made while no view
 * is attached therefore stays queued and runs once when a view attaches. A call that was delivered
 * is not replayed later.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AliasAvailableView: each call is queued as a command and passed to the attached views.
 */
public class AliasAvailableView$$State extends MvpViewState<AliasAvailableView> implements AliasAvailableView {

    /**
     * The tag "hideLoading" names this command in the queue. It carries no arguments, so a replay
     * only repeats the call.
     */
    public class HideLoadingCommand extends ViewCommand<AliasAvailableView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AliasAvailableView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps message and errorObj as final fields, so a call queued while detached is replayed
     * later with the same values it was made with.
     */
    public class OnAliasAvailableFailedCommand extends ViewCommand<AliasAvailableView> {
        public final String message;
        public final ErrorObj errorObj;

        OnAliasAvailableFailedCommand(String message, ErrorObj errorObj) {
            super("onAliasAvailableFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(AliasAvailableView mvpView) {
            mvpView.onAliasAvailableFailed(message, errorObj);
        }
    }

    /**
     * Holds the GenericOutput reference for a possible later replay; apply passes that same
     * reference on.
     */
    public class OnAliasAvailableSuccessCommand extends ViewCommand<AliasAvailableView> {
        public final GenericOutput output;

        OnAliasAvailableSuccessCommand(GenericOutput output) {
            super("onAliasAvailableSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(AliasAvailableView mvpView) {
            mvpView.onAliasAvailableSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AliasAvailableView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AliasAvailableView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // beforeApply has to run before the view check. Under OneExecutionStateStrategy it appends
        // the command to the queue, and that is what lets a call outlast a period with no attached
        // view.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued until Moxy replays it to
        // the next view that attaches.
        if (this.hasNotView()) return;

        for (AliasAvailableView view : this.views) {
            view.hideLoading();
        }

        // afterApply drops the command once every attached view has run it, so the next attach
        // does not run it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onAliasAvailableFailed(String message, ErrorObj errorObj) {
        OnAliasAvailableFailedCommand command = new OnAliasAvailableFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AliasAvailableView view : this.views) {
            view.onAliasAvailableFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same order as hideLoading: queue, check for views, forward, release. The only difference is
     * the captured output argument.
     */
    @Override
    public void onAliasAvailableSuccess(GenericOutput output) {
        OnAliasAvailableSuccessCommand command = new OnAliasAvailableSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AliasAvailableView view : this.views) {
            view.onAliasAvailableSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (AliasAvailableView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

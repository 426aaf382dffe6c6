/*
 * Forwards the branches request's loading, failure and success calls from a presenter to screens
 * implementing BranchesView. Every method wraps its arguments in a command, queues it with the
 * inherited viewCommands, calls each attached view directly, and then lets the strategy remove it.
 * OneExecutionStateStrategy keeps a command only while no view has received it, so a result that
 * arrives during a detach is delivered once when a view attaches.
 */
package com.obledor.android.core.features.views.branches;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of BranchesView: each call is queued as a command and passed to the attached views.
 */
public class BranchesView$$State extends MvpViewState<BranchesView> implements BranchesView {

    public class HideLoadingCommand extends ViewCommand<BranchesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnBranchesFailedCommand extends ViewCommand<BranchesView> {
        /**
         * The message and ErrorObj travel together as given, null included, so the replayed
         * failure matches the original call.
         */
        public final String errorMessage;
        public final ErrorObj error;

        OnBranchesFailedCommand(String errorMessage, ErrorObj error) {
            super("onBranchesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.onBranchesFailed(errorMessage, error);
        }
    }

    public class OnBranchesSuccessCommand extends ViewCommand<BranchesView> {
        /**
         * Held by reference, so a late view receives the presenter's ResponseBranches instance
         * itself.
         */
        public final ResponseBranches response;

        OnBranchesSuccessCommand(ResponseBranches response) {
            super("onBranchesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.onBranchesSuccess(response);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<BranchesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        // Skipping afterApply here is deliberate: the command must stay queued because no view has
        // seen it yet.
        if (this.hasNotView()) return;

        for (BranchesView view : this.views) {
            view.hideLoading();
        }

        // Not reached if a view throws inside the loop, which leaves the command queued for the
        // next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj error) {
        OnBranchesFailedCommand command = new OnBranchesFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BranchesView view : this.views) {
            view.onBranchesFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onBranchesSuccess(ResponseBranches response) {
        // Two successive successes while detached are both queued and replayed in order; the
        // strategy does not keep only the latest.
        OnBranchesSuccessCommand command = new OnBranchesSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BranchesView view : this.views) {
            view.onBranchesSuccess(response);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (BranchesView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

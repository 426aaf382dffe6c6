/*
 * Queues and forwards the callbacks of a screen that fetches reasons, plus the shared loading
 * calls. Calls go through a one-execution command: registered before delivery, delivered to each
 * attached view, then removed. A call raised with no view attached stays queued and is applied
 * once on the next attach.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of GetReasonsView: each call is queued as a command and passed to the attached views.
 */
public class GetReasonsView$$State extends MvpViewState<GetReasonsView> implements GetReasonsView {

    public class HideLoadingCommand extends ViewCommand<GetReasonsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetReasonsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetReasonsFailedCommand extends ViewCommand<GetReasonsView> {
        /**
         * Failure data is stored so a later apply repeats onGetReasonsFailed with the same message
         * and error.
         */
        public final String message;
        public final ErrorObj error;

        OnGetReasonsFailedCommand(String message, ErrorObj error) {
            super("onGetReasonsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(GetReasonsView mvpView) {
            mvpView.onGetReasonsFailed(message, error);
        }
    }

    public class OnGetReasonsSuccessCommand extends ViewCommand<GetReasonsView> {
        /**
         * Holds the GetReasonsOutput until the command is applied or delivered.
         */
        public final GetReasonsOutput getReasonsOutput;

        OnGetReasonsSuccessCommand(GetReasonsOutput getReasonsOutput) {
            super("onGetReasonsSuccess", OneExecutionStateStrategy.class);
            this.getReasonsOutput = getReasonsOutput;
        }

        @Override
        public void apply(GetReasonsView mvpView) {
            mvpView.onGetReasonsSuccess(getReasonsOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GetReasonsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GetReasonsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registers the command even if no view is attached, so it can be replayed later.
        this.viewCommands.beforeApply(command);
        // Returns with the command still queued; only a delivered command is removed.
        if (this.hasNotView()) return;

        // All attached views get the call directly, matching what apply would do.
        for (GetReasonsView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command so it will not run again on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetReasonsFailed(String message, ErrorObj error) {
        OnGetReasonsFailedCommand command = new OnGetReasonsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetReasonsView view : this.views) {
            view.onGetReasonsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetReasonsSuccess(GetReasonsOutput getReasonsOutput) {
        // The reasons result follows the same path: queue, return if detached, deliver to every
        // view, dequeue.
        OnGetReasonsSuccessCommand command = new OnGetReasonsSuccessCommand(getReasonsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetReasonsView view : this.views) {
            view.onGetReasonsSuccess(getReasonsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (GetReasonsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

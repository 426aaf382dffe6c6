/*
 * Sits between a presenter and the attached OperationsFilterView screens, turning each view call
 * into a ViewCommand. Each call first hands its command to viewCommands.beforeApply, which queues
 * it under OneExecutionStateStrategy. If no view is attached, the method stops there and the
 * command waits. Otherwise every view in views gets the call, and afterApply takes the command
 * back out. Each call therefore reaches the screens once, either at once or when a view attaches
 * later.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OperationsFilterView: each call is queued as a command and passed to the attached views.
 */
public class OperationsFilterView$$State extends MvpViewState<OperationsFilterView> implements OperationsFilterView {

    /**
     * Records a hideLoading call, which carries no data; apply replays that same call on the view
     * it is given when the queue is replayed.
     */
    public class HideLoadingCommand extends ViewCommand<OperationsFilterView> {
        HideLoadingCommand() {
            // The tag is the method name and OneExecutionStateStrategy controls queueing. Every
            // command here uses that strategy, so repeated calls are each kept in order rather
            // than replacing an earlier command with the same tag.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Keeps the failure message and errorObj as final fields, unchecked and null allowed, so a
     * failure that came in while detached replays with the same arguments.
     */
    public class OnGetCorporateGroupsFailedCommand extends ViewCommand<OperationsFilterView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetCorporateGroupsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetCorporateGroupsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.onGetCorporateGroupsFailed(message, errorObj);
        }
    }

    public class OnGetCorporateGroupsSuccessCommand extends ViewCommand<OperationsFilterView> {
        public final GetCorporateGroupsOutput getCorporateGroupsOutput;

        /**
         * Stores the output object it is given, not a copy, so a replay passes that same instance.
         */
        OnGetCorporateGroupsSuccessCommand(GetCorporateGroupsOutput getCorporateGroupsOutput) {
            super("onGetCorporateGroupsSuccess", OneExecutionStateStrategy.class);
            this.getCorporateGroupsOutput = getCorporateGroupsOutput;
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.onGetCorporateGroupsSuccess(getCorporateGroupsOutput);
        }
    }

    public class OnGetOperationsCreatorsFailedCommand extends ViewCommand<OperationsFilterView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetOperationsCreatorsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetOperationsCreatorsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.onGetOperationsCreatorsFailed(message, errorObj);
        }
    }

    public class OnGetOperationsCreatorsSuccessCommand extends ViewCommand<OperationsFilterView> {
        public final GetOperationsCreatorsOutput getOperationsCreatorsOutput;

        OnGetOperationsCreatorsSuccessCommand(GetOperationsCreatorsOutput getOperationsCreatorsOutput) {
            super("onGetOperationsCreatorsSuccess", OneExecutionStateStrategy.class);
            this.getOperationsCreatorsOutput = getOperationsCreatorsOutput;
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.onGetOperationsCreatorsSuccess(getOperationsCreatorsOutput);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OperationsFilterView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OperationsFilterView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Worked order while detached: showLoading and then hideLoading each stop at hasNotView and
     * stay queued. On attach they replay in that order, so the screen ends with loading hidden.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Must come before the view check, because this is what queues the command; placed after
        // the return, it would lose calls made with no view attached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays in viewCommands until a view
        // attaches and it is replayed.
        if (this.hasNotView()) return;

        // Calls each attached view itself rather than going through command.apply; both reach the
        // same method, and with two views attached each is called once.
        for (OperationsFilterView view : this.views) {
            view.hideLoading();
        }

        // Removes the delivered command from the queue so a later attach does not get it again. If
        // a view callback throws, this line is not reached and the command stays queued.
        this.viewCommands.afterApply(command);
    }

    /**
     * Same four steps as hideLoading: queue, stop if detached, deliver to every view, dequeue.
     */
    @Override
    public void onGetCorporateGroupsFailed(String message, ErrorObj errorObj) {
        OnGetCorporateGroupsFailedCommand command = new OnGetCorporateGroupsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationsFilterView view : this.views) {
            view.onGetCorporateGroupsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput getCorporateGroupsOutput) {
        OnGetCorporateGroupsSuccessCommand command = new OnGetCorporateGroupsSuccessCommand(getCorporateGroupsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationsFilterView view : this.views) {
            view.onGetCorporateGroupsSuccess(getCorporateGroupsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The creators failure follows the same path, with its own tag and command class.
     */
    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj) {
        OnGetOperationsCreatorsFailedCommand command = new OnGetOperationsCreatorsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationsFilterView view : this.views) {
            view.onGetOperationsCreatorsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Creators success likewise; the output reaches the views now or on replay, unchanged.
     */
    @Override
    public void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput getOperationsCreatorsOutput) {
        OnGetOperationsCreatorsSuccessCommand command = new OnGetOperationsCreatorsSuccessCommand(getOperationsCreatorsOutput);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationsFilterView view : this.views) {
            view.onGetOperationsCreatorsSuccess(getOperationsCreatorsOutput);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OperationsFilterView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

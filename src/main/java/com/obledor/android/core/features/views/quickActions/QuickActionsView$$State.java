/*
 * Queues each QuickActionsView call as a Moxy command and delivers it to the attached screens. The
 * calls cover the loading toggles, the full and selected quick action lists, and the boolean
 * results of saving the list and of updating one action. Every method follows the same order:
 * build the command, register it through viewCommands.beforeApply, stop if no view is attached,
 * otherwise call each view and finish with afterApply. Because every command uses
 * OneExecutionStateStrategy, a call made while the screen is detached waits in the queue and runs
 * once on the next attach.
 */
package com.obledor.android.core.features.views.quickActions;

import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import java.util.ArrayList;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of QuickActionsView: each call is queued as a command and passed to the attached views.
 */
public class QuickActionsView$$State extends MvpViewState<QuickActionsView> implements QuickActionsView {

    public class HideLoadingCommand extends ViewCommand<QuickActionsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetAllQuickActionsCommand extends ViewCommand<QuickActionsView> {
        /**
         * Stores the list reference given to onGetAllQuickActions without copying it; a replay
         * passes this same object, so changes made to the list after the call show up in the
         * replayed data.
         */
        public final ArrayList<QuickAction> allQuickActions;

        OnGetAllQuickActionsCommand(ArrayList<QuickAction> allQuickActions) {
            super("onGetAllQuickActions", OneExecutionStateStrategy.class);
            this.allQuickActions = allQuickActions;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onGetAllQuickActions(allQuickActions);
        }
    }

    public class OnGetSelectedQuickActionsCommand extends ViewCommand<QuickActionsView> {
        public final ArrayList<QuickAction> selectedQuickActions;

        OnGetSelectedQuickActionsCommand(ArrayList<QuickAction> selectedQuickActions) {
            super("onGetSelectedQuickActions", OneExecutionStateStrategy.class);
            this.selectedQuickActions = selectedQuickActions;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onGetSelectedQuickActions(selectedQuickActions);
        }
    }

    /**
     * Carries the flag and message reported after the quick action list is set, and replays them
     * in that order to onSetQuickActionsListResult.
     */
    public class OnSetQuickActionsListResultCommand extends ViewCommand<QuickActionsView> {
        public final boolean value;
        public final String message;

        OnSetQuickActionsListResultCommand(boolean value, String message) {
            super("onSetQuickActionsListResult", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onSetQuickActionsListResult(value, message);
        }
    }

    /**
     * Has the same shape as the list result command but is routed to onUpdateQuickActionResult, so
     * a replay never mixes the two results.
     */
    public class OnUpdateQuickActionResultCommand extends ViewCommand<QuickActionsView> {
        public final boolean value;
        public final String message;

        OnUpdateQuickActionResultCommand(boolean value, String message) {
            super("onUpdateQuickActionResult", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.onUpdateQuickActionResult(value, message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<QuickActionsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuickActionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (QuickActionsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetAllQuickActions(ArrayList<QuickAction> allQuickActions) {
        OnGetAllQuickActionsCommand command = new OnGetAllQuickActionsCommand(allQuickActions);
        // Queued first so the list survives a moment with no attached screen; the strategy keeps
        // it until afterApply removes it.
        this.viewCommands.beforeApply(command);
        // When no view is attached, the early return leaves the command queued and skips the
        // direct calls below.
        if (this.hasNotView()) return;

        // Calls every attached view with the same list reference, so when several views are
        // attached they share one list object.
        for (QuickActionsView view : this.views) {
            view.onGetAllQuickActions(allQuickActions);
        }

        // Dequeues the command only after all attached views were called, so an exception thrown
        // by a view leaves it queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetSelectedQuickActions(ArrayList<QuickAction> selectedQuickActions) {
        OnGetSelectedQuickActionsCommand command = new OnGetSelectedQuickActionsCommand(selectedQuickActions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (QuickActionsView view : this.views) {
            view.onGetSelectedQuickActions(selectedQuickActions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSetQuickActionsListResult(boolean value, String message) {
        // The boolean and message are stored together, so a screen attaching later sees the same
        // pair that was sent.
        OnSetQuickActionsListResultCommand command = new OnSetQuickActionsListResultCommand(value, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (QuickActionsView view : this.views) {
            view.onSetQuickActionsListResult(value, message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateQuickActionResult(boolean value, String message) {
        OnUpdateQuickActionResultCommand command = new OnUpdateQuickActionResultCommand(value, message);
        this.viewCommands.beforeApply(command);
        // Uses the same early return as the other methods: with no view, the update result waits
        // in the queue for the next attach.
        if (this.hasNotView()) return;

        for (QuickActionsView view : this.views) {
            view.onUpdateQuickActionResult(value, message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (QuickActionsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

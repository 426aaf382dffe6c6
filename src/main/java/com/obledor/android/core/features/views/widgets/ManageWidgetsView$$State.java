/*
 * Lets a presenter call ManageWidgetsView methods whether or not a screen is attached. Each
 * interface method wraps its arguments in the matching nested command, passes it to
 * viewCommands.beforeApply, calls the same method on every view in views, and then calls
 * afterApply. Every command uses OneExecutionStateStrategy, which appends the command on
 * beforeApply and drops it on afterApply. A command therefore stays queued only when no view was
 * attached to receive it, and Moxy later replays such commands through apply, in call order, when
 * a view attaches.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ManageWidgetsView: each call is queued as a command and passed to the attached views.
 */
public class ManageWidgetsView$$State extends MvpViewState<ManageWidgetsView> implements ManageWidgetsView {

    /**
     * One instance is made per call, so calling areFavouritesWidgetsEnabled(true) and then (false)
     * with no view attached queues two commands, and a later view receives true first and false
     * second.
     */
    public class AreFavouritesWidgetsEnabledCommand extends ViewCommand<ManageWidgetsView> {
        public final boolean enabled;

        AreFavouritesWidgetsEnabledCommand(boolean enabled) {
            // The tag is the method name; OneExecutionStateStrategy only appends when queueing, so
            // commands with the same tag are never merged or replaced.
            super("areFavouritesWidgetsEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            // Runs only when Moxy replays the queue to a view that attached after the call; a live
            // call reaches views through the loop in areFavouritesWidgetsEnabled instead.
            mvpView.areFavouritesWidgetsEnabled(enabled);
        }
    }

    /**
     * Stores a primitive flag, so the view always receives true or false, never null, unlike the
     * Boolean-typed stored-result commands below.
     */
    public class AreProductsWidgetsEnabledCommand extends ViewCommand<ManageWidgetsView> {
        public final boolean enabled;

        AreProductsWidgetsEnabledCommand(boolean enabled) {
            super("areProductsWidgetsEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.areProductsWidgetsEnabled(enabled);
        }
    }

    /**
     * Carries no data. If showLoading and then hideLoading are called while no view is attached,
     * both wait in the queue and replay in that order, so the attaching view ends with loading
     * hidden.
     */
    public class HideLoadingCommand extends ViewCommand<ManageWidgetsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnDeleteWidgetFailedCommand extends ViewCommand<ManageWidgetsView> {
        public final String message;
        public final ErrorObj error;

        /**
         * message and error are stored exactly as passed, null included, and handed over unchanged
         * on replay.
         */
        OnDeleteWidgetFailedCommand(String message, ErrorObj error) {
            super("onDeleteWidgetFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onDeleteWidgetFailed(message, error);
        }
    }

    /**
     * Holds the response object by reference, so a view that attaches later sees that object as it
     * is at replay time, including any changes made to it after the call.
     */
    public class OnDeleteWidgetSuccessCommand extends ViewCommand<ManageWidgetsView> {
        public final ResponsePreLoginWidgets responseDeleteWidgets;

        OnDeleteWidgetSuccessCommand(ResponsePreLoginWidgets responseDeleteWidgets) {
            super("onDeleteWidgetSuccess", OneExecutionStateStrategy.class);
            this.responseDeleteWidgets = responseDeleteWidgets;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onDeleteWidgetSuccess(responseDeleteWidgets);
        }
    }

    /**
     * Same two-field failure shape as the delete and modify failures; each failure kind has its
     * own command class so the callback invoked on replay matches the one originally called.
     */
    public class OnGetWidgetsFailedCommand extends ViewCommand<ManageWidgetsView> {
        public final String message;
        public final ErrorObj error;

        OnGetWidgetsFailedCommand(String message, ErrorObj error) {
            super("onGetWidgetsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onGetWidgetsFailed(message, error);
        }
    }

    /**
     * Its fields are named errorMessage and error after the parameters of onInsertWidgetFailed;
     * apply passes them in that order.
     */
    public class OnInsertWidgetFailedCommand extends ViewCommand<ManageWidgetsView> {
        public final String errorMessage;
        public final ErrorObj error;

        OnInsertWidgetFailedCommand(String errorMessage, ErrorObj error) {
            super("onInsertWidgetFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.error = error;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onInsertWidgetFailed(errorMessage, error);
        }
    }

    /**
     * Insert, delete and modify successes all carry a ResponsePreLoginWidgets but stay separate
     * commands, so each replays into its own callback.
     */
    public class OnInsertWidgetSuccessCommand extends ViewCommand<ManageWidgetsView> {
        public final ResponsePreLoginWidgets responsePreLoginWidgets;

        OnInsertWidgetSuccessCommand(ResponsePreLoginWidgets responsePreLoginWidgets) {
            super("onInsertWidgetSuccess", OneExecutionStateStrategy.class);
            this.responsePreLoginWidgets = responsePreLoginWidgets;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onInsertWidgetSuccess(responsePreLoginWidgets);
        }
    }

    public class OnModifyWidgetFailedCommand extends ViewCommand<ManageWidgetsView> {
        public final String message;
        public final ErrorObj error;

        OnModifyWidgetFailedCommand(String message, ErrorObj error) {
            super("onModifyWidgetFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onModifyWidgetFailed(message, error);
        }
    }

    public class OnModifyWidgetSuccessCommand extends ViewCommand<ManageWidgetsView> {
        public final ResponsePreLoginWidgets responseModifyWidgets;

        OnModifyWidgetSuccessCommand(ResponsePreLoginWidgets responseModifyWidgets) {
            super("onModifyWidgetSuccess", OneExecutionStateStrategy.class);
            this.responseModifyWidgets = responseModifyWidgets;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onModifyWidgetSuccess(responseModifyWidgets);
        }
    }

    /**
     * enabled is a boxed Boolean, so a null result is queued and replayed as null rather than
     * turned into false.
     */
    public class OnStoredProductsIdWidgetsInDatabaseResultCommand extends ViewCommand<ManageWidgetsView> {
        public final Boolean enabled;

        OnStoredProductsIdWidgetsInDatabaseResultCommand(Boolean enabled) {
            super("onStoredProductsIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onStoredProductsIdWidgetsInDatabaseResult(enabled);
        }
    }

    /**
     * Same as the products command but replays onStoredWidgetsInDatabaseResult; keeping them apart
     * means a replay calls the right callback.
     */
    public class OnStoredWidgetsInDatabaseResultCommand extends ViewCommand<ManageWidgetsView> {
        public final Boolean enabled;

        OnStoredWidgetsInDatabaseResultCommand(Boolean enabled) {
            super("onStoredWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.onStoredWidgetsInDatabaseResult(enabled);
        }
    }

    /**
     * Stores the primitive success flag, which can only replay as true or false.
     */
    public class SetWidgetsEnabledResultCommand extends ViewCommand<ManageWidgetsView> {
        public final boolean success;

        SetWidgetsEnabledResultCommand(boolean success) {
            super("setWidgetsEnabledResult", OneExecutionStateStrategy.class);
            this.success = success;
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.setWidgetsEnabledResult(success);
        }
    }

    /**
     * Counterpart of HideLoadingCommand; the two are queued independently, so the last one called
     * is the last one replayed.
     */
    public class ShowLoadingCommand extends ViewCommand<ManageWidgetsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageWidgetsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * With no view attached, the command is queued and the method returns before any delivery;
     * with two views attached, each receives areFavouritesWidgetsEnabled once and the command is
     * then dropped.
     */
    @Override
    public void areFavouritesWidgetsEnabled(boolean enabled) {
        AreFavouritesWidgetsEnabledCommand command = new AreFavouritesWidgetsEnabledCommand(enabled);
        // Has to run before the hasNotView check so the command is queued even when nobody can
        // receive it yet.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what keeps the command in the queue for a
        // later replay.
        if (this.hasNotView()) return;

        // Calls the interface method directly rather than command.apply; the effect on each view
        // is the same.
        for (ManageWidgetsView view : this.views) {
            view.areFavouritesWidgetsEnabled(enabled);
        }

        // Drops the delivered command so a view attaching later does not receive it a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void areProductsWidgetsEnabled(boolean enabled) {
        AreProductsWidgetsEnabledCommand command = new AreProductsWidgetsEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.areProductsWidgetsEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // A hideLoading that arrives while detached is replayed on attach even when the matching
        // showLoading was already delivered and dropped.
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj error) {
        OnDeleteWidgetFailedCommand command = new OnDeleteWidgetFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        // A failure reported while no screen is attached is not lost; it waits in the queue and is
        // shown to the next view that attaches.
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onDeleteWidgetFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets responseDeleteWidgets) {
        OnDeleteWidgetSuccessCommand command = new OnDeleteWidgetSuccessCommand(responseDeleteWidgets);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onDeleteWidgetSuccess(responseDeleteWidgets);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetWidgetsFailed(String message, ErrorObj error) {
        OnGetWidgetsFailedCommand command = new OnGetWidgetsFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onGetWidgetsFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertWidgetFailed(String errorMessage, ErrorObj error) {
        OnInsertWidgetFailedCommand command = new OnInsertWidgetFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onInsertWidgetFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets responsePreLoginWidgets) {
        OnInsertWidgetSuccessCommand command = new OnInsertWidgetSuccessCommand(responsePreLoginWidgets);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onInsertWidgetSuccess(responsePreLoginWidgets);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj error) {
        OnModifyWidgetFailedCommand command = new OnModifyWidgetFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onModifyWidgetFailed(message, error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets responseModifyWidgets) {
        OnModifyWidgetSuccessCommand command = new OnModifyWidgetSuccessCommand(responseModifyWidgets);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onModifyWidgetSuccess(responseModifyWidgets);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean enabled) {
        OnStoredProductsIdWidgetsInDatabaseResultCommand command = new OnStoredProductsIdWidgetsInDatabaseResultCommand(enabled);
        this.viewCommands.beforeApply(command);
        // A stored-result value received with no screen is replayed once on attach and then
        // dropped, like every other command here.
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onStoredProductsIdWidgetsInDatabaseResult(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean enabled) {
        OnStoredWidgetsInDatabaseResultCommand command = new OnStoredWidgetsInDatabaseResultCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.onStoredWidgetsInDatabaseResult(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setWidgetsEnabledResult(boolean success) {
        SetWidgetsEnabledResultCommand command = new SetWidgetsEnabledResultCommand(success);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            view.setWidgetsEnabledResult(success);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (ManageWidgetsView view : this.views) {
            // Every attached view gets the call, so with several views attached loading is shown
            // on all of them.
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}

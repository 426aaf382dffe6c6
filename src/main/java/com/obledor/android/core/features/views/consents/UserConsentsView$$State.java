/*
 * Sits between a presenter and any attached UserConsentsView screens for loading calls and the
 * results of the get and update user-consent requests. Each public method captures its arguments
 * in a command and records it through viewCommands.beforeApply. It then invokes the same method on
 * every attached view and finishes with afterApply. With OneExecutionStateStrategy, a call made
 * while no view is attached waits in the queue and is replayed once on attach. A call delivered
 * directly is removed and never replayed.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of UserConsentsView: each call is queued as a command and passed to the attached views.
 */
public class UserConsentsView$$State extends MvpViewState<UserConsentsView> implements UserConsentsView {

    /**
     * No arguments to store. apply replays hideLoading on a view that attaches after the call was
     * queued.
     */
    public class HideLoadingCommand extends ViewCommand<UserConsentsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetUserConsentsFailedCommand extends ViewCommand<UserConsentsView> {
        /**
         * Stores the message and ErrorObj references as given, so a replayed failure shows the
         * same values, including null.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnGetUserConsentsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetUserConsentsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.onGetUserConsentsFailed(message, errorObj);
        }
    }

    public class OnGetUserConsentsSuccessCommand extends ViewCommand<UserConsentsView> {
        /**
         * Keeps the ConsentsListOutput reference, not a copy, so a replay shows the object as it
         * is at replay time.
         */
        public final ConsentsListOutput output;

        OnGetUserConsentsSuccessCommand(ConsentsListOutput output) {
            super("onGetUserConsentsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.onGetUserConsentsSuccess(output);
        }
    }

    public class OnUpdateConsentsFailedCommand extends ViewCommand<UserConsentsView> {
        /**
         * Holds the update failure's message and ErrorObj until the command is applied to a view.
         */
        public final String message;
        public final ErrorObj errorObj;

        OnUpdateConsentsFailedCommand(String message, ErrorObj errorObj) {
            super("onUpdateConsentsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.onUpdateConsentsFailed(message, errorObj);
        }
    }

    public class OnUpdateConsentsSuccessCommand extends ViewCommand<UserConsentsView> {
        /**
         * Holds the GenericOutput of a successful update until apply forwards it to
         * onUpdateConsentsSuccess.
         */
        public final GenericOutput output;

        OnUpdateConsentsSuccessCommand(GenericOutput output) {
            super("onUpdateConsentsSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.onUpdateConsentsSuccess(output);
        }
    }

    /**
     * Carries no arguments and is queued or delivered like the other commands.
     */
    public class ShowLoadingCommand extends ViewCommand<UserConsentsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserConsentsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Recorded before checking for views, so a hideLoading sent while detached survives until
        // a view attaches.
        this.viewCommands.beforeApply(command);
        // An empty view set ends the call here. afterApply is skipped and the command stays
        // queued.
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.hideLoading();
        }

        // Called only after all attached views were invoked. It removes the command so it is not
        // replayed later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserConsentsFailed(String message, ErrorObj errorObj) {
        // Each failure builds its own command. Two failures while detached are both queued and
        // replayed in call order.
        OnGetUserConsentsFailedCommand command = new OnGetUserConsentsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.onGetUserConsentsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserConsentsSuccess(ConsentsListOutput output) {
        OnGetUserConsentsSuccessCommand command = new OnGetUserConsentsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // If no screen is attached, the user consents list is held for the next attach.
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.onGetUserConsentsSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateConsentsFailed(String message, ErrorObj errorObj) {
        OnUpdateConsentsFailedCommand command = new OnUpdateConsentsFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        // The update failure follows the same path: queued when detached, delivered directly
        // otherwise.
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.onUpdateConsentsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateConsentsSuccess(GenericOutput output) {
        OnUpdateConsentsSuccessCommand command = new OnUpdateConsentsSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        // With no view attached, the update success waits in the queue instead of being lost.
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.onUpdateConsentsSuccess(output);
        }

        // Removes the delivered update success so a screen that re-attaches does not receive it
        // twice.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        // A showLoading sent while detached is kept and applied once to the next attached view.
        if (this.hasNotView()) return;

        for (UserConsentsView view : this.views) {
            view.showLoading();
        }

        // Drops the command after direct delivery, so the loading state is not replayed on a later
        // attach.
        this.viewCommands.afterApply(command);
    }
}

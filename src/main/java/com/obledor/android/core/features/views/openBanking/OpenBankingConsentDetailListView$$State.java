/*
 * Queues the consent detail list result and the loading calls, and hands each one to the attached
 * views. Each method registers a new command with viewCommands.beforeApply, stops there if
 * hasNotView is true, and otherwise calls every view before afterApply. Under
 * OneExecutionStateStrategy a command queued while detached is replayed once when a view attaches
 * and is then discarded.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OpenBankingConsentDetailListView: each call is queued as a command and passed to the attached views.
 */
public class OpenBankingConsentDetailListView$$State extends MvpViewState<OpenBankingConsentDetailListView> implements OpenBankingConsentDetailListView {

    /**
     * Carries no data; replaying it only calls hideLoading on the attaching view.
     */
    public class HideLoadingCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        HideLoadingCommand() {
            // The tag does not merge entries under OneExecutionStateStrategy, so two hideLoading
            // calls made while detached replay twice.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the failure message and ErrorObj unchanged, nulls included, so a late view gets the
     * same arguments as the original call.
     */
    public class OnGetUserConsentDetailListFailedCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        public final String message;
        public final ErrorObj errorObj;

        OnGetUserConsentDetailListFailedCommand(String message, ErrorObj errorObj) {
            super("onGetUserConsentDetailListFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.onGetUserConsentDetailListFailed(message, errorObj);
        }
    }

    /**
     * Keeps the UserConsentDetailListOutput reference itself; a replay hands that same object to
     * the view.
     */
    public class OnGetUserConsentDetailListSuccessCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        public final UserConsentDetailListOutput output;

        OnGetUserConsentDetailListSuccessCommand(UserConsentDetailListOutput output) {
            super("onGetUserConsentDetailListSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.onGetUserConsentDetailListSuccess(output);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<OpenBankingConsentDetailListView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenBankingConsentDetailListView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Registering first means an early return leaves the command queued instead of losing the
        // call.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingConsentDetailListView view : this.views) {
            view.hideLoading();
        }

        // Runs only when every view returned normally; it then removes the command, so a view
        // attached later does not receive it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onGetUserConsentDetailListFailed(String message, ErrorObj errorObj) {
        OnGetUserConsentDetailListFailedCommand command = new OnGetUserConsentDetailListFailedCommand(message, errorObj);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingConsentDetailListView view : this.views) {
            view.onGetUserConsentDetailListFailed(message, errorObj);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Example: if a list success arrives while detached, the list is delivered on attach. If a
     * failure arrives later on the same detached state, both are queued and the view receives them
     * in arrival order.
     */
    @Override
    public void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput output) {
        OnGetUserConsentDetailListSuccessCommand command = new OnGetUserConsentDetailListSuccessCommand(output);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingConsentDetailListView view : this.views) {
            view.onGetUserConsentDetailListSuccess(output);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same sequence as hideLoading; a showLoading queued while detached is replayed before any
     * later result queued after it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;

        for (OpenBankingConsentDetailListView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }
}
